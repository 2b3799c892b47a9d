/*
 * Handles a tap on an image editor tool for EditImageActivity: it clears the view model's
 * selection, then branches on the tool type's ordinal to launch cropping, open the filter panel on
 * one of two tabs, show the bottom panel, prompt for text, or mirror the image. Each branch reads
 * and writes state on the activity, such as its binding, crop launcher, filter input and slide-in
 * animation. The filter branches also set the static companion values of FilterCategoryFragment
 * before showing or updating it. Unknown ordinals throw, and every other path returns Unit.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.crop.UCropActivity;
import com.dorvetor.videomaker.model.ToolItemEditImage;

import java.io.File;

import app.filter.ui.FilterCategoryFragment;
import app.media.StoragePaths;
import app.rename.EnterTextDialog;
import app.editor2.NoOpAction;
import app.model.ToolType;
import app.ui.binding.EditImageBinding;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the tapped ToolItemEditImage and its list position; the position is unboxed but plays
 * no part in the choice.
 */
public final class EditImageToolHandler implements Function2 {
    public final EditImageActivity activity;

    public EditImageToolHandler(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ToolItemEditImage item = (ToolItemEditImage) p1;
        ((Integer) p2).intValue();
        int i2 = EditImageActivity.defaultIndex;
        EditImageActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        // Resetting to -1 first leaves no selection active, whichever tool runs.
        this$0.getEditViewModel().setSelectedIndex(-1);
        ToolType type = item.getType();
        // Branches are chosen by ordinal, so reordering the ToolType constants changes which
        // branch runs.
        switch (type.ordinal()) {
            case 0:
                // The edit directory is created on demand, with any missing parents, so the crop
                // output can be written there.
                File file = new File(StoragePaths.imageEditDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The millisecond timestamp gives each crop output its own name, e.g.
                // crop_image_<millis>.png; a file already at that path is deleted first.
                File imageFile = new File(file, "crop_image_" + System.currentTimeMillis() + ".png");
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                String initialImagePath = this$0.initialImagePath;
                String outputPath = imageFile.getAbsolutePath();
                Intent intent = new Intent();
                Bundle args = new Bundle();
                // The crop activity gets the source image path and the target path as string
                // extras under these keys.
                args.putString("com.gsmobile.applock.InputPath", initialImagePath);
                args.putString("com.gsmobile.applock.OutputPath", outputPath);
                intent.setClass(this$0, UCropActivity.class);
                intent.putExtras(args);
                ActivityResultLauncher cropLauncher = this$0.cropLauncher;
                // With no launcher registered, the crop is not started and nothing else happens.
                if (cropLauncher != null) {
                    cropLauncher.launch(intent);
                }
                break;

            case 1:
                Object obj = this$0.binding;
                Intrinsics.checkNotNull(obj);
                View flAllFunctionEditor = ((EditImageBinding) obj).flAllFunctionEditor;
                Intrinsics.checkNotNullExpressionValue(flAllFunctionEditor, "flAllFunctionEditor");
                // Zero is View.VISIBLE, so the panel is revealed and animated only when hidden or
                // gone, and a visible panel does not replay the slide-in.
                if (flAllFunctionEditor.getVisibility() != 0) {
                    Object obj2 = this$0.binding;
                    Intrinsics.checkNotNull(obj2);
                    View flAllFunctionEditor2 = ((EditImageBinding) obj2).flAllFunctionEditor;
                    Intrinsics.checkNotNullExpressionValue(flAllFunctionEditor2, "flAllFunctionEditor");
                    Animation slideInAnimation = this$0.slideInAnimation;
                    // Visibility is set before the animation starts; a null animation just shows
                    // the panel.
                    flAllFunctionEditor2.setVisibility(View.VISIBLE);
                    if (slideInAnimation != null) {
                        flAllFunctionEditor2.startAnimation(slideInAnimation);
                    }
                }
                // True selects the first tab of the filter category screen; case 2 passes false
                // for the other tab, with the same filter and adjust titles.
                FilterCategoryFragment.Companion.setSelectFirstTab(true);
                String label = this$0.getString(R.string.label_tool_filter);
                Intrinsics.checkNotNullParameter(label, "<set-?>");
                FilterCategoryFragment.Companion.setTitleFirst(label);
                String tvAdjust = this$0.getString(R.string.tv_adjust);
                Intrinsics.checkNotNullParameter(tvAdjust, "<set-?>");
                FilterCategoryFragment.Companion.setTitleSecond(tvAdjust);
                // When the function editor is not visible, a new filter fragment is shown with the
                // deferred action; otherwise the live instance, if any, takes the current filter
                // input.
                if (!this$0.isFunctionEditorVisible()) {
                    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    FilterCategoryFragment.Companion.show(supportFragmentManager, this$0.filterInput, new EffectVideoDeferredAction(0, this$0));
                } else {
                    Function0 deferredAction = new EffectVideoDeferredAction(0, this$0);
                    Intrinsics.checkNotNullParameter(this$0.filterInput, "filterInputParam");
                    FilterCategoryFragment companion = FilterCategoryFragment.instance;
                    if (companion != null) {
                        FilterCategoryFragment.applyFilterInput(companion, this$0.filterInput);
                    } else {
                        // Run directly because there is no fragment instance to hand the input to.
                        deferredAction.invoke();
                    }
                }
                break;

            case 2:
                Object obj3 = this$0.binding;
                Intrinsics.checkNotNull(obj3);
                View flAllFunctionEditor3 = ((EditImageBinding) obj3).flAllFunctionEditor;
                Intrinsics.checkNotNullExpressionValue(flAllFunctionEditor3, "flAllFunctionEditor");
                if (flAllFunctionEditor3.getVisibility() != 0) {
                    Object obj4 = this$0.binding;
                    Intrinsics.checkNotNull(obj4);
                    View flAllFunctionEditor4 = ((EditImageBinding) obj4).flAllFunctionEditor;
                    Intrinsics.checkNotNullExpressionValue(flAllFunctionEditor4, "flAllFunctionEditor");
                    Animation slideInAnimation2 = this$0.slideInAnimation;
                    flAllFunctionEditor4.setVisibility(View.VISIBLE);
                    if (slideInAnimation2 != null) {
                        flAllFunctionEditor4.startAnimation(slideInAnimation2);
                    }
                }
                FilterCategoryFragment.Companion.setSelectFirstTab(false);
                String label2 = this$0.getString(R.string.label_tool_filter);
                Intrinsics.checkNotNullParameter(label2, "<set-?>");
                FilterCategoryFragment.Companion.setTitleFirst(label2);
                String tvAdjust2 = this$0.getString(R.string.tv_adjust);
                Intrinsics.checkNotNullParameter(tvAdjust2, "<set-?>");
                FilterCategoryFragment.Companion.setTitleSecond(tvAdjust2);
                if (!this$0.isFunctionEditorVisible()) {
                    FragmentManager supportFragmentManager2 = this$0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    FilterCategoryFragment.Companion.show(supportFragmentManager2, this$0.filterInput, new EffectVideoDeferredAction(0, this$0));
                } else {
                    Intrinsics.checkNotNullParameter(this$0.filterInput, "filterInputParam");
                    FilterCategoryFragment companion2 = FilterCategoryFragment.instance;
                    if (companion2 != null) {
                        FilterCategoryFragment.applyFilterInput(companion2, this$0.filterInput);
                    } else {
                        // Unlike case 1, a missing instance falls back to showFilterFragment
                        // rather than the deferred action.
                        this$0.showFilterFragment();
                    }
                }
                break;
            case 3:
                this$0.showBottomFragment();
                break;
            case 4:
                (new EnterTextDialog(this$0, "", (text, old) -> { this$0.addText(text); return Unit.INSTANCE; }, new NoOpAction())).show();
                break;
            // Ordinal 5 is accepted but has no effect.
            case 5:
                break;
            case 6:
                Object obj5 = this$0.binding;
                Intrinsics.checkNotNull(obj5);
                EditImageBinding editImageBinding = (EditImageBinding) obj5;
                Object obj6 = this$0.binding;
                Intrinsics.checkNotNull(obj6);
                // Mirrors by adding 180 degrees of Y rotation, e.g. 0 becomes 180 and a second tap
                // 360, which looks like 0, so repeated taps keep growing the stored value.
                float rotationY = ((EditImageBinding) obj6).imageEdit.getRotationY() + 180.0F;
                editImageBinding.imageEdit.setRotationY(rotationY);
                break;
            default:
                // Any ordinal above 6 ends here with NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
