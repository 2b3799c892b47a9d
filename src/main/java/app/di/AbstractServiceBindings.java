/*
 * Abstract base for the fragment-level Hilt component, joining the app's fragment injector
 * interfaces with FragmentComponent and the entry point for default fragment view-model factories.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.fragment.frame.FragmentInjector;
import app.ui.listeners.HomeFragmentConsumer;
import app.ui.listeners.PremiumFragmentConsumer;
import app.ui.listeners.SettingFragmentInjector;
import editmusic.MusicFragmentInjector;
import exportvideo.handlers.ExportFragmentInjector;

/**
 * Any concrete subclass must implement the methods of the six app interfaces listed first.
 */
public abstract class AbstractServiceBindings implements FragmentInjector, MusicFragmentInjector, HomeFragmentConsumer,
        PremiumFragmentConsumer, SettingFragmentInjector, ExportFragmentInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
