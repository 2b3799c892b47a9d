/*
 * Displays a list of integer transition codes, each row showing the transition's name, a preview,
 * an optional badge and a selection mark. Code 1 gets a static icon, and other codes get an
 * animated GIF loaded from the app assets. selectedTransition stores the chosen code, which
 * onBindViewHolder compares against each item to set the mark. setSelectedTransition rebinds only
 * the previous and new positions. Row clicks go to a listener object built with the code, this
 * adapter and the position. onTransitionSelected is held for such listeners and is not invoked in
 * this class.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorvetor.videomaker.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.binding.TransitionItemBinding;
import app.videoedit.BaseListAdapter;
import app.videoedit.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import transition.TransitionNames;

public final class TransitionAdapter extends BaseListAdapter {
    /**
     * Takes three Integer arguments and returns Unit. It is stored for the click listeners and
     * never called here.
     */
    public final Function3<Integer, Integer, Integer, Unit> onTransitionSelected;
    /**
     * Holds a transition code, not a list index. It is 0 until first set and -1 after
     * setSelectedTransition(null); neither appears in the switch below.
     */
    public int selectedTransition;

    public TransitionAdapter(Function3<? super Integer, ? super Integer, ? super Integer, Unit> onTransitionSelected) {
        // Narrows the contravariant wildcard type to the exact Function3 type the field declares.
        this.onTransitionSelected = (Function3<Integer, Integer, Integer, Unit>) onTransitionSelected;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout for all rows; viewType is ignored because this class does not
        // override getItemViewType.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transition, parent, false);
        // missingId is updated before each lookup so the exception below names the first child the
        // layout lacks.
        int missingId = R.id.ivShuffle;
        ImageView ivShuffle = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivShuffle);
        if (ivShuffle != null) {
            missingId = R.id.ivTransition;
            ImageView ivTransition = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivTransition);
            if (ivTransition != null) {
                missingId = R.id.ivTransitionSelected;
                ImageView ivTransitionSelected = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivTransitionSelected);
                if (ivTransitionSelected != null) {
                    missingId = R.id.tvNameTransition;
                    TextView tvNameTransition = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvNameTransition);
                    if (tvNameTransition != null) {
                        // All four looked-up children, plus the root, are kept in the binding.
                        return new ItemViewHolder(new TransitionItemBinding((ConstraintLayout) itemView, ivShuffle, ivTransition, ivTransitionSelected, tvNameTransition));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ViewBinding binding = itemViewHolder.binding;
        binding.getRoot().getContext();
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
        // Items are boxed Integers holding transition codes, unboxed here through Number.
        int transition = ((Number) element).intValue();
        // This cast assumes every holder was made by this adapter's onCreateViewHolder; a
        // different binding type would throw ClassCastException.
        TransitionItemBinding transitionItemBinding = (TransitionItemBinding) binding;
        transitionItemBinding.tvNameTransition.setText(TransitionNames.transitionName(transition));
        ImageView ivTransition = transitionItemBinding.ivTransition;
        // Code 1 uses a static drawable; every other code goes through the asset lookup below.
        if (transition == 1) {
            ivTransition.setImageResource(R.drawable.ic_none_transition);
        } else {
            String assetName;
            // Maps each code from 2 to 75 to the base file name of its preview GIF in the
            // transitions asset folder.
            switch (transition) {
                case 2:
                    assetName = "random";
                    break;
                case 3:
                    assetName = "custom";
                    break;
                case 4:
                    assetName = "art";
                    break;
                case 5:
                    assetName = "basic";
                    break;
                case 6:
                    assetName = "classic";
                    break;
                case 7:
                    assetName = "color";
                    break;
                case 8:
                    assetName = "line";
                    break;
                case 9:
                    assetName = "magic";
                    break;
                case 10:
                    assetName = "modern";
                    break;
                case 11:
                    assetName = "shape";
                    break;
                case 12:
                    assetName = "style";
                    break;
                case 13:
                    assetName = "trending";
                    break;
                case 14:
                    assetName = "board";
                    break;
                case 15:
                    assetName = "blend_horizontal";
                    break;
                case 16:
                    assetName = "blend_vertical";
                    break;
                case 17:
                    assetName = "fade";
                    break;
                case 18:
                    assetName = "horizontal_triangle";
                    break;
                case 19:
                    assetName = "vertical_triangle";
                    break;
                case 20:
                    assetName = "angular";
                    break;
                case 21:
                    assetName = "heart";
                    break;
                case 22:
                    assetName = "bounce";
                    break;
                case 23:
                    assetName = "butterfly_wave";
                    break;
                case 24:
                    assetName = "maple_leaf";
                    break;
                case 25:
                    assetName = "circle_zoom";
                    break;
                case 26:
                    assetName = "circle";
                    break;
                case 27:
                    assetName = "circle_open";
                    break;
                case 28:
                    assetName = "color_phase";
                    break;
                case 29:
                    assetName = "color_distance";
                    break;
                case 30:
                    assetName = "cross_hatching";
                    break;
                case 31:
                    assetName = "cross_wrap";
                    break;
                case 32:
                    assetName = "cross_zoom";
                    break;
                case 33:
                    assetName = "directional1";
                    break;
                case 34:
                    assetName = "directional2";
                    break;
                case 35:
                    assetName = "doom";
                    break;
                case 36:
                    assetName = "doorway";
                    break;
                case 37:
                    assetName = "dreamy";
                    break;
                case 38:
                    assetName = "fade_black";
                    break;
                case 39:
                    assetName = "fade_gray";
                    break;
                case 40:
                    assetName = "fly_eye";
                    break;
                case 41:
                    assetName = "glitch_mosaic";
                    break;
                case 42:
                    assetName = "grid_flip";
                    break;
                case 43:
                    assetName = "page_curl";
                    break;
                case 44:
                    assetName = "kaleidoscope";
                    break;
                case 45:
                    assetName = "blur";
                    break;
                case 46:
                    assetName = "morph";
                    break;
                case 47:
                    assetName = "mosaic";
                    break;
                case 48:
                    assetName = "mosaic_blend";
                    break;
                case 49:
                    assetName = "berlin";
                    break;
                case 50:
                    assetName = "pinwheel";
                    break;
                case 51:
                    assetName = "pixelle";
                    break;
                case 52:
                    assetName = "star_shine";
                    break;
                case 53:
                    assetName = "polka_dots";
                    break;
                case 54:
                    assetName = "radial";
                    break;
                case 55:
                    assetName = "random_square";
                    break;
                case 56:
                    assetName = "water_ripple";
                    break;
                case 57:
                    assetName = "rotate_zoom";
                    break;
                case 58:
                    assetName = "simple_zoom";
                    break;
                case 59:
                    assetName = "square_wire";
                    break;
                case 60:
                    assetName = "squeeze";
                    break;
                case 61:
                    assetName = "swap";
                    break;
                case 62:
                    assetName = "swirl";
                    break;
                case 63:
                    assetName = "wave_burning";
                    break;
                case 64:
                    assetName = "droplet";
                    break;
                case 65:
                    assetName = "wind";
                    break;
                case 66:
                    assetName = "wave_blinds";
                    break;
                case 67:
                    assetName = "slice";
                    break;
                case 68:
                    assetName = "swipe_down";
                    break;
                case 69:
                    assetName = "swipe_left";
                    break;
                case 70:
                    assetName = "swipe_up";
                    break;
                case 71:
                    assetName = "swipe_right";
                    break;
                case 72:
                    assetName = "zoom_illusion";
                    break;
                case 73:
                    assetName = "film_burn";
                    break;
                case 74:
                    assetName = "right_to_left";
                    break;
                case 75:
                    assetName = "top_to_bottom";
                    break;
                // Any code not listed above, other than 1, arrives here and yields an asset path
                // with no base name.
                default:
                    assetName = "";
                    break;
            }
            final String assetUri = "file:///android_asset/transitions/" + assetName + ".gif";
            Intrinsics.checkNotNullExpressionValue(ivTransition, "ivTransition");
            // asGif makes Glide decode the file as an animated GifDrawable. Loading into the same
            // ImageView replaces any earlier request on it, so a recycled row does not keep the
            // previous preview.
            Glide.with(ivTransition.getContext()).asGif().load(assetUri).into(ivTransition);
        }
        ImageView ivShuffle = transitionItemBinding.ivShuffle;
        Intrinsics.checkNotNullExpressionValue(ivShuffle, "ivShuffle");
        // Group transitions (4..13) and the custom one carry a badge icon.
        boolean showBadge = transition == 3 || (4 <= transition && transition < 14);
        // Starts as VISIBLE (0) and becomes GONE (8) for every row other than the selected one.
        int selectedVisibility = 0;
        // The badge takes no space unless needed. For example, code 3 shows it, code 13 shows it,
        // and code 14 hides it.
        ivShuffle.setVisibility(showBadge ? 0 : 8);
        // Codes 4 to 13 get the shuffle icon and code 3 gets the custom icon. Any other code keeps
        // the badge hidden, so its previous image does not matter.
        if (4 <= transition && transition < 14) {
            ivShuffle.setImageResource(R.drawable.ic_shuffle_transition);
        } else if (transition == 3) {
            ivShuffle.setImageResource(R.drawable.ic_custom_transition);
        }
        ImageView ivTransitionSelected = transitionItemBinding.ivTransitionSelected;
        Intrinsics.checkNotNullExpressionValue(ivTransitionSelected, "ivTransitionSelected");
        // The comparison is by code, so if the same code appears twice in items, both rows show
        // the mark.
        if (transition != this.selectedTransition) {
            selectedVisibility = 8;
        }
        ivTransitionSelected.setVisibility(selectedVisibility);
        // The listener is rebuilt on every bind so it captures this row's code and its position at
        // bind time.
        itemViewHolder.itemView.setOnClickListener(new IndexClickListener(transition, this, position));
    }

    /**
     * Scans items in order and returns the first element equal to selectedTransition. It returns
     * null when the code is absent, for example after selectedTransition becomes -1 or before the
     * list contains it.
     */
    public final Integer getSelectedTransition() {
        Iterator<Integer> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Number) next).intValue() == this.selectedTransition) {
                return (Integer) next;
            }
        }
        return null;
    }

    /**
     * The old index is found before the field changes and the new index after it, so both rows can
     * be redrawn. For example, with items [1, 2, 17], selected 2 and argument 17, previousIndex is
     * 1 and newIndex is 2, and both are notified. Null sets -1, which gives newIndex -1, so only
     * the old row is redrawn. Setting the current value notifies the same index twice.
     */
    public final void setSelectedTransition(Integer transition) {
        ArrayList<Integer> list = this.items;
        // indexOf compares with Integer.equals, so the boxed value matches an item by code, not by
        // identity.
        int previousIndex = list.indexOf(Integer.valueOf(this.selectedTransition));
        this.selectedTransition = transition != null ? transition.intValue() : -1;
        int newIndex = list.indexOf(Integer.valueOf(this.selectedTransition));
        // A negative index means the code is not in the list, so that row's notification is
        // skipped.
        if (previousIndex >= 0) {
            notifyItemChanged(previousIndex);
        }
        if (newIndex >= 0) {
            notifyItemChanged(newIndex);
        }
    }
}
