/*
 * Holds a list of animation items with a matching list of gap times and works out, from a playback
 * time, when the repeating sequence next changes state. updateNextSwitchTime writes its result
 * into the public nextSwitchTime field for the caller to read. equals and hashCode compare only
 * the two lists, so two timelines with equal lists are equal whatever their time fields hold.
 */
package app.video.render;

import com.dorvetor.videomaker.model.AnimItem;

import java.util.ArrayList;

public final class AnimTimeline {
    public final ArrayList<AnimItem> listLottieAnim;
    public final ArrayList<Integer> listLottieTime;

    /**
     * Absolute time of the next start or end boundary; set to 0 when there are no animations.
     */
    public long nextSwitchTime;

    public long currentTime;

    public AnimTimeline(ArrayList<AnimItem> listLottieAnim, ArrayList<Integer> listLottieTime) {
        this.listLottieAnim = listLottieAnim;
        this.listLottieTime = listLottieTime;
    }

    // Sets nextSwitchTime to the next point in the repeating cycle where an animation
    // (1500 ms each, preceded by its gap from listLottieTime) starts or ends
    public final void updateNextSwitchTime(long time) {
        if (this.listLottieAnim.isEmpty()) {
            this.nextSwitchTime = 0L;
            return;
        }
        ArrayList<Integer> times = this.listLottieTime;
        int totalGap = kotlin.collections.CollectionsKt.sumOfInt(times);
        // Example: gaps [500, 1000] give a cycle of 2 * 1500 + 1500 = 4500; time 5000 then gives
        // cycleStart 4500 and offset 500.
        long cycleLength = times.size() * 1500 + totalGap;
        long cycleStart = (time / cycleLength) * cycleLength;
        long offset = time % cycleLength;
        int elapsed = 0;
        // elapsed is the end of the previous animation within the cycle. With offset 500, the
        // first gap 500 gives animStart 500; offset is not before it, so the boundary moves to its
        // end at 2000, and nextSwitchTime is 4500 + 2000 = 6500.
        for (Integer gap : times) {
            int animStart = gap.intValue() + elapsed;
            long boundary = animStart;
            if (offset >= boundary) {
                elapsed = animStart + 1500;
                boundary = elapsed;
                if (offset >= boundary) {
                    continue;
                }
            }
            this.nextSwitchTime = cycleStart + boundary;
            return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimTimeline)) {
            return false;
        }
        AnimTimeline animTimeline = (AnimTimeline) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listLottieAnim, animTimeline.listLottieAnim)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.listLottieTime, animTimeline.listLottieTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.listLottieTime.hashCode() + (this.listLottieAnim.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MultiAnimEffect(listLottieAnim=" + this.listLottieAnim + ", listLottieTime=" + this.listLottieTime + ")";
    }
}
