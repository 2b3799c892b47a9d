/*
 * Pairs a ServiceKey with a Feature as a value key. equals compares both fields with
 * ObjectChecks.same, and hashCode hashes the same two fields in the same order. toString lists the
 * two fields by name.
 */
package apiclient;

import apiutil.ObjectChecks;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKey {
    public final ServiceKey key;
    public final Feature feature;

    public FeatureKey(ServiceKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and yields false.
        if (o != null && (o instanceof FeatureKey)) {
            FeatureKey other = (FeatureKey) o;
            if (ObjectChecks.same(key, other.key) && ObjectChecks.same(feature, other.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public final String toString() {
        ObjectChecks.Describer describer = new ObjectChecks.Describer(this);
        describer.add(key, "key");
        describer.add(feature, "feature");
        return describer.toString();
    }
}
