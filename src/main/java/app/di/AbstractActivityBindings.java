package app.di;

/**
 * Includes AppInjector, which BaseApplication casts its component to before calling inject.
 */
public abstract class AbstractActivityBindings implements AppInjector, xf.a_2.a_3, ag.c_2.a_2, dg.a_2 {}
