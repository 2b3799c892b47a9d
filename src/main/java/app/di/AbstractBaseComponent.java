package app.di;

/**
 * Base type for ViewModelComponent, which overrides a() and b().
 */
public abstract class AbstractBaseComponent implements zf.b_2.c_2, dg.a_2 {}
