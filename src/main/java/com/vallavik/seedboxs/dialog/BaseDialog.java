/*
 * Supplies a titled dialog whose parts stay hidden until they are set. The constructor inflates
 * the layout and finds the title, message and content container once, and each setter fills one
 * part and makes it visible. Lists go into a RecyclerView that is created on first use and
 * appended to the container, so adapter and layout manager calls can come in either order.
 */
package com.vallavik.seedboxs.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavik.seedboxs.R;

/**
 * 对话框基类: 标题, 内容区(列表), 复选框, 取消与确定按钮. 按钮只在设置后显示.
 */
public class BaseDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout container;
    private RecyclerView recyclerView;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can't be requested once content
        // is added; the title lives in titleView instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bulk_copy);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        container = findViewById(R.id.dialog_container);
    }

    /**
     * Overridden so titles land in the layout's own title view, since the window title bar is
     * removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog's content area, below the title and message.
     */
    public ViewGroup getContainer() {
        return container;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        list().setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        list().setLayoutManager(layoutManager);
    }

    /**
     * Created only once, on the first setAdapter or setLayoutManager call, and added after
     * whatever the container already holds; views added later through getContainer go below it.
     */
    private RecyclerView list() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            container.addView(recyclerView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return recyclerView;
    }

    /**
     * Shows a check box with this text below the content.
     */
    public void setCheckBox(String text, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox checkBox = findViewById(R.id.dialog_checkbox);
        checkBox.setText(text);
        checkBox.setOnCheckedChangeListener(listener);
        checkBox.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        button(R.id.dialog_negative, text, listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        button(R.id.dialog_negative, getContext().getString(textId), listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        button(R.id.dialog_positive, text, listener);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        button(R.id.dialog_positive, getContext().getString(textId), listener);
    }

    /**
     * The button shows only once it is set. The shown code never dismisses the dialog, so a
     * listener that should close it must call dismiss itself.
     */
    private void button(int id, String text, View.OnClickListener listener) {
        Button button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
