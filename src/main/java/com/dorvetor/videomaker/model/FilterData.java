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
        return Objects.equals(this.filterName, data.filterName)
                && this.res == data.res
                && this.isSelected == data.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses. filterName is dereferenced, so it
        // must be non-null when hashed.
        return (this.filterName.hashCode() * 31 + this.res) * 31 + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FilterData(filterName=" + this.filterName + ", res=" + this.res + ", isSelected=" + this.isSelected + ")";
    }
}
