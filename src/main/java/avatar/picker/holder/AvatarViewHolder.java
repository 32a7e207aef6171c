/*
 * Holds the ImagePairBinding for one avatar row and passes its root layout to RecyclerView as the
 * item view.
 */
package avatar.picker.holder;

import androidx.recyclerview.widget.RecyclerView;

import avatar.binding.ImagePairBinding;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final ImagePairBinding binding;

    public AvatarViewHolder(ImagePairBinding binding) {
        super(binding.rootView);
        this.binding = binding;

    }
}
