/*
 * Offers a single-choice picker over ten fixed time values, 1000 to 10000 in steps of 1000, laid
 * out as ten checkboxes. The constructor inflates pick_time_sticker_layout, checks that all twenty
 * children (cb1 to cb10 and tv1 to tv10) exist, keeps the checkboxes in listCheckBox and gives
 * each one an ItemClickListener built from this view and its index. Index i in listCheckBox always
 * pairs with timeOptions.get(i). selectIndex, selectByRange and setTime all check at most one box
 * and uncheck the rest, and only selectIndex with notify set passes the chosen value to
 * selectItem.
 */
package com.dorvetor.videomaker.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SelectTimeStickerView extends ConstraintLayout {

    /**
     * Holds cb1 to cb10 in order, so a position here is also a position in timeOptions.
     */
    public final ArrayList<AppCompatCheckBox> listCheckBox;

    /**
     * Receives the chosen time value, not its index, and may be null, in which case selections are
     * shown but not reported.
     */
    public Function1<? super Integer, Unit> selectItem;

    /**
     * Shared by every instance; positions 0 to 9 hold 1000 to 10000, so position p maps to (p + 1)
     * * 1000.
     */
    public static final ArrayList<Integer> timeOptions = new ArrayList<>(Arrays.asList(new Integer[]{1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000}));

    public SelectTimeStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.pick_time_sticker_layout, this, false);
        this.addView(view);
        // missingId is moved on before each lookup, so when one returns null the exception names
        // the first child that was not found.
        int missingId = R.id.cb1;
        AppCompatCheckBox cb1 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb1);
        if (cb1 != null) {
            missingId = R.id.cb10;
            AppCompatCheckBox cb10 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb10);
            if (cb10 != null) {
                missingId = R.id.cb2;
                AppCompatCheckBox cb2 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb2);
                if (cb2 != null) {
                    missingId = R.id.cb3;
                    AppCompatCheckBox cb3 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb3);
                    if (cb3 != null) {
                        missingId = R.id.cb4;
                        AppCompatCheckBox cb4 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb4);
                        if (cb4 != null) {
                            missingId = R.id.cb5;
                            AppCompatCheckBox cb5 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb5);
                            if (cb5 != null) {
                                missingId = R.id.cb6;
                                AppCompatCheckBox cb6 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb6);
                                if (cb6 != null) {
                                    missingId = R.id.cb7;
                                    AppCompatCheckBox cb7 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb7);
                                    if (cb7 != null) {
                                        missingId = R.id.cb8;
                                        AppCompatCheckBox cb8 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb8);
                                        if (cb8 != null) {
                                            missingId = R.id.cb9;
                                            AppCompatCheckBox cb9 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cb9);
                                            if (cb9 != null) {
                                                missingId = R.id.tv1;
                                                // The text views are only checked for presence; each
                                                // lookup overwrites the last and none of them is
                                                // kept.
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                                if (textView != null) {
                                                    missingId = R.id.tv10;
                                                    textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv10);
                                                    if (textView != null) {
                                                        missingId = R.id.tv2;
                                                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                                        if (textView != null) {
                                                            missingId = R.id.tv3;
                                                            textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                                            if (textView != null) {
                                                                missingId = R.id.tv4;
                                                                textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv4);
                                                                if (textView != null) {
                                                                    missingId = R.id.tv5;
                                                                    textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv5);
                                                                    if (textView != null) {
                                                                        missingId = R.id.tv6;
                                                                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv6);
                                                                        if (textView != null) {
                                                                            missingId = R.id.tv7;
                                                                            textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv7);
                                                                            if (textView != null) {
                                                                                missingId = R.id.tv8;
                                                                                textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv8);
                                                                                if (textView != null) {
                                                                                    missingId = R.id.tv9;
                                                                                    textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv9);
                                                                                    if (textView != null) {
                                                                                        ConstraintLayout layout = (ConstraintLayout) view;
                                                                                        // The list is built in numeric order cb1 to cb10,
                                                                                        // not in the cb1, cb10, cb2 order the lookups used,
                                                                                        // so position 9 is cb10.
                                                                                        this.listCheckBox = new ArrayList<>(Arrays.asList(new AppCompatCheckBox[]{cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10}));
                                                                                        int idx = 0;
                                                                                        Iterator<AppCompatCheckBox> iterator = this.listCheckBox.iterator();

                                                                                        // Each listener is given the box's position in
                                                                                        // listCheckBox, counting from 0.
                                                                                        while(iterator.hasNext()) {
                                                                                            Object item = iterator.next();
                                                                                            ((AppCompatCheckBox)item).setOnClickListener(new ItemClickListener(this, idx));
                                                                                            ++idx;
                                                                                        }

                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Narrows the stored wildcard type to the exact Function1<Integer, Unit> type for callers.
     */
    public final Function1<Integer, Unit> getSelectItem() {
        return (Function1<Integer, Unit>)this.selectItem;
    }

    /**
     * Subtracts start from end and looks for that exact value in timeOptions. For example, start
     * 2000 and end 5000 give 3000, which is found at position 2, so cb3 is checked. A difference
     * of 3500 matches nothing, so -1 is passed and every box is cleared. notify is false, so
     * selectItem is never called from here.
     */
    public final void selectByRange(int start, int end) {
        int duration = end - start;
        Iterator<Integer> iterator = timeOptions.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                int value = ((Number)element).intValue();
                if (value != duration) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        Integer match = (Integer)found;
        // The search above only tells whether a match exists; indexOf is then used to get its
        // position.
        this.selectIndex(match != null ? timeOptions.indexOf(duration) : -1, false);
    }

    /**
     * The loop compares pos with position before incrementing it, so the first box is tested
     * against 0. Any pos outside 0 to 9, such as -1, leaves every box unchecked.
     */
    public final void selectIndex(int pos, boolean notify) {
        int position = 0;

        Object item;
        for(Iterator<AppCompatCheckBox> iterator = this.listCheckBox.iterator(); iterator.hasNext(); ((AppCompatCheckBox)item).setChecked(pos == position++)) {
            item = iterator.next();
        }

        // A negative pos notifies nobody. A pos of 10 or more clears every box, and if notify is
        // set and a listener exists, timeOptions.get throws IndexOutOfBoundsException.
        if (pos >= 0 && notify) {
            Function1<? super Integer, Unit> listener = this.selectItem;
            if (listener != null) {
                // The listener gets the value rather than the position; pos 2 reports 3000.
                Integer time = timeOptions.get(pos);
                listener.invoke(time);
            }
        }

    }

    public final void setSelectItem(Function1<? super Integer, Unit> f) {
        this.selectItem = f;
    }

    /**
     * Works like selectIndex with notify off: it checks the box whose value equals duration
     * exactly. A value not in the list, such as 2500, gives -1 and unchecks every box.
     */
    public final void setTime(int duration) {
        int selected = timeOptions.indexOf(duration);
        int position = 0;

        Object item;
        for(Iterator<AppCompatCheckBox> iterator = this.listCheckBox.iterator(); iterator.hasNext(); ((AppCompatCheckBox)item).setChecked(selected == position++)) {
            item = iterator.next();
        }

    }
}
