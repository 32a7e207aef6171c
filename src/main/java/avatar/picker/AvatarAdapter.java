/*
 * Shows a list of avatar beans as image rows with a selection marker and reports taps on rows that
 * have an image URL through onItemClick. The list starts with one default AvatarBean, so the
 * adapter reports one item before anything is added. Each bind loads the bean's URL with Glide
 * into the left image with rounded corners, and shows or hides the right image from the bean's
 * selection flag. Selection lives on the beans: getSelectedItems reads it and clearSelection
 * resets it.
 */
package avatar.picker;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlelio.compa.R;
import com.ixlelio.compa.avatar.bean.AvatarBean;

import avatar.binding.ImagePairBinding;
import avatar.picker.holder.AvatarViewHolder;
import avatar.picker.holder.MemeClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppUtils;

public final class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is public and mutable; a caller that changes it must notify the adapter itself,
     * because only clearSelection here calls notifyDataSetChanged.
     */
    public final List<AvatarBean> items = CollectionsKt.mutableListOf(new AvatarBean[]{new AvatarBean()});

    /**
     * Read on each bind, so a value set later reaches a row only when that row is bound again;
     * null makes taps do nothing.
     */
    public Function2<? super Integer, ? super AvatarBean, Unit> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xingqiu_recycle_item_avatar, parent, false);
        // ID of the view reported when a required view is missing
        int missingId = R.id.iv_meme;
        // missingId is updated before each lookup, so the exception names the first absent view.
        ImageView ivMeme = (ImageView) view.findViewById(R.id.iv_meme);
        if (ivMeme != null) {
            missingId = R.id.iv_select;
            ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            if (ivSelect != null) {
                // The cast assumes the inflated root is a ConstraintLayout.
                ImagePairBinding binding = new ImagePairBinding((ConstraintLayout) view, ivMeme, ivSelect);
                return new AvatarViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AvatarBean avatar = items.get(position);
        // onCreateViewHolder ignores this type and always inflates the same layout.
        return avatar.getPageType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;

        AvatarBean avatar = items.get(position);

        Function2<? super Integer, ? super AvatarBean, Unit> listener = onItemClick;

        // Set on every bind in both branches, so a recycled holder does not keep the previous
        // row's marker state.
        if (avatar.isSelect()) {
            AppUtils.show(viewHolder.binding.imageRight);
        } else {
            AppUtils.hide(viewHolder.binding.imageRight);
        }

        // Image loading and click handling run only when the bean has a non-empty URL; otherwise a
        // recycled holder's image and click are cleared.
        if (!TextUtils.isEmpty(avatar.getSourceUrl())) {
            RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
            String url = avatar.getSourceUrl();
            RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(url);
            // 12dp converted to pixels
            RoundedCorners corners = new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics()));
            // The corner radius uses the system display metrics: at density 2.625, 12dp is 31.5,
            // and the int cast makes it 31 pixels.
            request.apply(new RequestOptions().transform(corners)).into(viewHolder.binding.imageLeft);
            // The listener captures position at bind time; if items shift without a rebind, a tap
            // reports the old position.
            viewHolder.binding.rootView.setOnClickListener(
                    new MemeClickListener(listener, position, avatar)
            );
        } else {
            Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.binding.imageLeft);
            viewHolder.binding.rootView.setOnClickListener(null);
        }
    }

    /**
     * Returns a new list of the selected beans in list order; the beans themselves are shared with
     * items.
     */
    public final List<AvatarBean> getSelectedItems() {
        List<AvatarBean> selected = new ArrayList<>();
        for (AvatarBean element : this.items) {
            if (element.isSelect()) {
                selected.add(element);
            }
        }
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void clearSelection() {
        // Selected beans are collected first and then unflagged; notifyDataSetChanged rebinds
        // every visible row so their markers are refreshed.
        List<AvatarBean> selectedItems = getSelectedItems();
        Iterator<AvatarBean> iteratorSelectedItems = selectedItems.iterator();
        while (iteratorSelectedItems.hasNext()) {
            iteratorSelectedItems.next().setSelect(false);
        }
        notifyDataSetChanged();
    }
}
