package com.dorvetor.videomaker.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvetor.videomaker.model.VideoAlbum;

import java.util.ArrayList;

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
}
