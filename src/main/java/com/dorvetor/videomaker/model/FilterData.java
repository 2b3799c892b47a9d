/*
 * A value holder for a filter's name, an int res and a selection flag. equals and hashCode compare
 * all three fields.
 */
package com.dorvetor.videomaker.model;

import java.util.Objects;

public final class FilterData {
    private String filterName;
    private boolean isSelected;
    private int res;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterData)) {
            return false;
        }
        FilterData data = (FilterData) o;
        // The null-safe name comparison lets two instances with null names count as equal.
        return Objects.equals(this.filterName, data.filterName)
                && this.res == data.res
                && this.isSelected == data.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses. A null filterName hashes as 0,
        // matching the null-safe comparison in equals.
        return (Objects.hashCode(this.filterName) * 31 + this.res) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FilterData(filterName=" + this.filterName + ", res=" + this.res + ", isSelected=" + this.isSelected + ")";
    }
}
