package app.di;

/**
 * Combines these feature-level interfaces so one component type implements all of them.
 */
public abstract class AbstractFeatureBindings implements wf.a_2, ag.a_2.a_3, ag.c_2.c_3, dg.a_2 {}
