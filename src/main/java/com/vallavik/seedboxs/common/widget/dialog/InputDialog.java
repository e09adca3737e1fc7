/*
 * Dialog whose content area holds an inflated layout with a name field and a URL field, each with
 * a title view. All four views are looked up once in the constructor. setUrlTitle and setUrlText
 * make the URL views visible, and setNameTitle makes the name title visible; nothing here hides
 * them again.
 */
package com.vallavik.seedboxs.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.dialog.BaseDialog;

/**
 * 输入对话框: 一个输入框(名称), 需要时再加一个网址输入框, 各自可带标题.
 */
public class InputDialog extends BaseDialog {

    private final TextView nameTitle;
    private final EditText nameInput;
    private final TextView urlTitle;
    private final EditText urlInput;

    public InputDialog(Context context) {
        super(context);
        // With a root and attachToRoot set to true, inflate returns the container itself, so the
        // lookups below search the whole container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, getContainer(), true);
        nameTitle = view.findViewById(R.id.input_name_title);
        nameInput = view.findViewById(R.id.input_name);
        urlTitle = view.findViewById(R.id.input_url_title);
        urlInput = view.findViewById(R.id.input_url);
    }

    /**
     * Hint and input type (an InputType value) of the input.
     */
    public void setHint(int hintId, int inputType) {
        nameInput.setHint(hintId);
        nameInput.setInputType(inputType);
    }

    public void setNameTitle(int titleId) {
        nameTitle.setText(titleId);
        nameTitle.setVisibility(View.VISIBLE);
    }

    public void setNameText(String text) {
        nameInput.setText(text);
        // The cursor is placed after the last character, so typing continues the prefilled text.
        nameInput.setSelection(nameInput.length());
    }

    public String getNameText() {
        // Returns the text exactly as typed, untrimmed, and an empty string when nothing was
        // entered.
        return nameInput.getText().toString();
    }

    public void setUrlTitle(int titleId) {
        urlTitle.setText(titleId);
        urlTitle.setVisibility(View.VISIBLE);
        urlInput.setVisibility(View.VISIBLE);
    }

    public void setUrlText(String text) {
        urlInput.setText(text);
        // Setting text also shows the URL field, but not its title; setUrlTitle shows both.
        urlInput.setVisibility(View.VISIBLE);
    }

    public String getUrlText() {
        return urlInput.getText().toString();
    }
}
