/*
 * Parcelable pair of a template name and a template type, both required to be non-null. The fields
 * are private and have getters only, so an instance does not change after construction. In a
 * Parcel the type is written as its constant name, right after the name string.
 */
package com.dorvetor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.template.TemplateType;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderTemplateItem implements Parcelable {
    public static final Parcelable.Creator<HeaderTemplateItem> CREATOR = new Creator();

    private String nameTemplate;

    private TemplateType templateType;

    public static final class Creator implements Parcelable.Creator<HeaderTemplateItem> {
        @Override // android.os.Parcelable.Creator
        public HeaderTemplateItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reading must mirror writeToParcel: the name first, then the type name. A null name
            // fails the constructor's null check, and an unknown type name makes valueOf throw.
            return new HeaderTemplateItem(parcel.readString(), TemplateType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public HeaderTemplateItem[] newArray(int size) {
            return new HeaderTemplateItem[size];
        }
    }

    /**
     * Both arguments must be non-null; checkNotNullParameter throws otherwise, which also guards
     * the values that createFromParcel passes in.
     */
    public HeaderTemplateItem(String nameTemplate, TemplateType templateType) {
        Intrinsics.checkNotNullParameter(nameTemplate, "nameTemplate");
        Intrinsics.checkNotNullParameter(templateType, "templateType");
        this.nameTemplate = nameTemplate;
        this.templateType = templateType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderTemplateItem)) {
            return false;
        }
        HeaderTemplateItem headerTemplateItem = (HeaderTemplateItem) other;
        // Names are compared by value and types by reference, which for enum constants is the same
        // as value equality.
        if (!Intrinsics.areEqual(this.nameTemplate, headerTemplateItem.nameTemplate) || this.templateType != headerTemplateItem.templateType) {
            return false;
        }
        return true;
    }

    public final String getNameTemplate() {
        return this.nameTemplate;
    }

    public final TemplateType getTemplateType() {
        return this.templateType;
    }

    public int hashCode() {
        // For example, a name hashing to 10 and a type hashing to 3 give 10 * 31 + 3 = 313.
        return (this.nameTemplate.hashCode() * 31) + this.templateType.hashCode();
    }

    public String toString() {
        return "HeaderTemplateItem(nameTemplate=" + this.nameTemplate + ", templateType=" + this.templateType + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.nameTemplate);
        dest.writeString(this.templateType.name());
    }
}
