package com.dorvetor.videomaker.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.audio.PickVideoLoadVideo;
import app.callbacks.ValueDispatcher;

import com.dorvetor.videomaker.model.VideoAlbum;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Video picker state. albums starts as an empty list so observers never see null, and no album is
 * selected at first.
 */
public final class PickVideoViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<VideoAlbum>> albums;

    public final MutableLiveData<VideoAlbum> selectedAlbum;
    public PickVideoViewModel() {
        albums = new MutableLiveData<>();
        albums.setValue(new ArrayList<>());
        selectedAlbum = new MutableLiveData<>();
    }

    /**
     * Reads the device videos on the IO dispatcher, then publishes the albums on the main thread,
     * where LiveData values are set.
     */
    public final void loadAlbums() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The loaded albums go to ValueDispatcher's album branch, which publishes them on the main thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PickVideoLoadVideo(new ValueDispatcher(3, this), null));
    }
}
