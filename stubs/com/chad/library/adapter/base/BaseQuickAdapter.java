// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a RecyclerView adapter over
// a list, with one row layout, item-click and long-click listeners, a slide-in animation and a load-more
// footer. Only the members the app calls.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int ALPHAIN = 1;
    public static final int SCALEIN = 2;
    public static final int SLIDEIN_BOTTOM = 3;
    public static final int SLIDEIN_LEFT = 4;
    public static final int SLIDEIN_RIGHT = 5;

    /** View type of the load-more footer row. */
    public static final int LOADING_VIEW = 0x00000222;

    private static final int LOAD_MORE_IDLE = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_FAIL = 2;
    private static final int LOAD_MORE_END = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    protected int mLayoutResId;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreStatus = LOAD_MORE_IDLE;
    private boolean loadMoreEndGone;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Rows slide or fade in the first time they are shown.
     */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    /**
     * Unlike the library, which only keeps the RecyclerView for later use, this stub also makes
     * itself that RecyclerView's adapter if it is not already.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    /** The requested page has arrived; the next scroll to the end asks for another. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_IDLE);
    }

    /** The last request failed; a tap on the footer asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is nothing more to load; with gone, the footer disappears. */
    public void loadMoreEnd(boolean gone) {
        loadMoreEndGone = gone;
        setLoadMoreStatus(LOAD_MORE_END);
    }

    private void setLoadMoreStatus(int status) {
        boolean hadFooter = hasFooter();
        loadMoreStatus = status;
        if (hadFooter && !hasFooter()) {
            notifyItemRemoved(mData.size());
        } else if (!hadFooter && hasFooter()) {
            notifyItemInserted(mData.size());
        } else if (hasFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !mData.isEmpty()
                && !(loadMoreStatus == LOAD_MORE_END && loadMoreEndGone);
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return LOADING_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            // The footer is a plain TextView with fixed English text, not the library's
            // LoadMoreView layout.
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (loadMoreStatus == LOAD_MORE_FAIL) {
                    requestLoadMore();
                }
            });
            return createBaseViewHolder(footer);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        K holder = createBaseViewHolder(view);
        // The click handler is set on every row even with no listener yet, so a listener set after
        // rows exist still gets clicks; the library binds it only when a listener is already
        // present at creation.
        view.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (onItemClickListener != null && position >= 0 && position < mData.size()) {
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(v -> {
                int position = holder.getLayoutPosition();
                return position >= 0 && position < mData.size()
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            TextView footer = (TextView) holder.itemView;
            if (loadMoreStatus == LOAD_MORE_IDLE) {
                // Reaching the footer asks for the next page, after this layout pass.
                holder.itemView.post(this::requestLoadMore);
            }
            footer.setText(loadMoreStatus == LOAD_MORE_FAIL ? "Loading failed, tap to retry"
                    : loadMoreStatus == LOAD_MORE_END ? "No more data" : "Loading…");
            return;
        }
        convert(holder, mData.get(position));
        if (animationType != 0 && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            animate(holder.itemView);
        }
    }

    private void requestLoadMore() {
        if (loadMoreListener != null && loadMoreStatus != LOAD_MORE_LOADING && loadMoreStatus != LOAD_MORE_END) {
            setLoadMoreStatus(LOAD_MORE_LOADING);
            loadMoreListener.onLoadMoreRequested();
        }
    }

    private void animate(View view) {
        ObjectAnimator animator;
        switch (animationType) {
            case SCALEIN:
                // Only scaleX grows here; the library's ScaleInAnimation scales X and Y together.
                animator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
                break;
            case SLIDEIN_BOTTOM:
                // The slide starts a quarter of the screen height below; the library's
                // SlideInBottomAnimation starts one row height (the view's measured height) below.
                animator = ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().heightPixels / 4f, 0);
                break;
            case SLIDEIN_LEFT:
                animator = ObjectAnimator.ofFloat(view, "translationX", -view.getResources().getDisplayMetrics().widthPixels, 0);
                break;
            case SLIDEIN_RIGHT:
                animator = ObjectAnimator.ofFloat(view, "translationX", view.getResources().getDisplayMetrics().widthPixels, 0);
                break;
            default:
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                break;
        }
        animator.setDuration(300).start();
    }
}
