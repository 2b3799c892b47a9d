/*
 * Defers one call to setEnabled, passing the stored Boolean, which may be null, along with true as
 * the second argument.
 */
package app.tracking;

public final class SetBooleanTask implements Runnable {
    public final Boolean value;
    public final SettingsSetter setter;

    public SetBooleanTask(SettingsSetter settingsSetter, Boolean bool) {
        this.value = bool;
        this.setter = settingsSetter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.setter.setEnabled(this.value, true);
    }
}
