/*
 * Value holder for the terms screen's single money string; equality, hash and text form are all
 * derived from that one field.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class TermConditionFragmentArgs {
    public final String money;

    public TermConditionFragmentArgs() {
        this("");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof TermConditionFragmentArgs)) {
                return false;
            } else {
                TermConditionFragmentArgs args = (TermConditionFragmentArgs) other;
                // areEqual compares by content, so two instances with equal money strings are
                // equal.
                return Intrinsics.areEqual(this.money, args.money);
            }
        }
    }

    public final int hashCode() {
        return this.money.hashCode();
    }

    public final String toString() {
        return "TermConditionFragmentArgs(money=" + this.money + ")";
    }

    public TermConditionFragmentArgs(String money) {
        // A null money throws here before the field is set, so hashCode can rely on the field not
        // being null.
        Intrinsics.checkNotNullParameter(money, "money");
        this.money = money;
    }
}
