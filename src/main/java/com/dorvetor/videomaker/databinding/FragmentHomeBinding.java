/*
 * Holds the home screen's views as typed fields, so callers need no lookups of their own. inflate
 * builds the layout and hands its root to bind. bind finds each required child by id and builds
 * the binding only when all of them are present. A missing view ends in a NullPointerException
 * that names an id. The local ad is an included layout with its own TextOnlyBinding, built from
 * that layout's root and its btnInstall text.
 */
package com.dorvetor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.ui.customview.ItemHome;

import app.ui.binding.TextOnlyBinding;

/**
 * fragment_home: the home screen's buttons, the ad slot and the local house ad.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's root
   * must be one.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout adContainerView;

  /**
   * Built in bind from the included ad layout's root view and the btnInstall found inside it.
   */
  public final TextOnlyBinding adsLocal;

  public final ItemHome btnCut;

  public final ItemHome btnEditVideo;

  public final ItemHome btnExtractAudio;

  public final ItemHome btnMusic;

  public final ItemHome btnMyVideo;

  public final ItemHome btnSpeed;

  public final FrameLayout groupAds;

  public final ConstraintLayout groupCreateNew;

  public final ImageView imgPremium;

  public final ImageView imgSetting;

  public final Space spaceTop;

  public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout adContainerView,
      TextOnlyBinding adsLocal, ItemHome btnCut, ItemHome btnEditVideo, ItemHome btnExtractAudio,
      ItemHome btnMusic, ItemHome btnMyVideo, ItemHome btnSpeed, FrameLayout groupAds,
      ConstraintLayout groupCreateNew, ImageView imgPremium, ImageView imgSetting, Space spaceTop) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adsLocal = adsLocal;
    this.btnCut = btnCut;
    this.btnEditVideo = btnEditVideo;
    this.btnExtractAudio = btnExtractAudio;
    this.btnMusic = btnMusic;
    this.btnMyVideo = btnMyVideo;
    this.btnSpeed = btnSpeed;
    this.groupAds = groupAds;
    this.groupCreateNew = groupCreateNew;
    this.imgPremium = imgPremium;
    this.imgSetting = imgSetting;
    this.spaceTop = spaceTop;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent give the root its layout params.
    // The root is added by hand only when asked, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // id is set before each lookup, so the exception at the end names the id most recently looked
    // up.
    int id = R.id.adContainerView;
    FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
    if (adContainerView != null) {
      id = R.id.adsLocal;
      View adsLocalView = ViewBindings.findChildViewById(rootView, id);
      if (adsLocalView != null) {
        // btnInstall is searched inside the included ad layout only, not the whole root; when it
        // is missing, id is set to its id so the exception names it.
        TextView btnInstall = ViewBindings.findChildViewById(adsLocalView, R.id.btnInstall);
        if (btnInstall == null) {
          id = R.id.btnInstall;
        } else {
          // The included layout's root must be a ConstraintLayout for this cast to hold.
          TextOnlyBinding adsLocal = new TextOnlyBinding((ConstraintLayout) adsLocalView, btnInstall);
          // The remaining views are all looked up first and checked together below.
          id = R.id.btnCut;
          ItemHome btnCut = ViewBindings.findChildViewById(rootView, id);
          id = R.id.btnEditVideo;
          ItemHome btnEditVideo = ViewBindings.findChildViewById(rootView, id);
          id = R.id.btnExtractAudio;
          ItemHome btnExtractAudio = ViewBindings.findChildViewById(rootView, id);
          id = R.id.btnMusic;
          ItemHome btnMusic = ViewBindings.findChildViewById(rootView, id);
          id = R.id.btnMyVideo;
          ItemHome btnMyVideo = ViewBindings.findChildViewById(rootView, id);
          id = R.id.btnSpeed;
          ItemHome btnSpeed = ViewBindings.findChildViewById(rootView, id);
          id = R.id.groupAds;
          FrameLayout groupAds = ViewBindings.findChildViewById(rootView, id);
          id = R.id.groupCreateNew;
          ConstraintLayout groupCreateNew = ViewBindings.findChildViewById(rootView, id);
          id = R.id.imgPremium;
          ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
          id = R.id.imgSetting;
          ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
          id = R.id.spaceTop;
          Space spaceTop = ViewBindings.findChildViewById(rootView, id);
          // If any of these is null, id still holds R.id.spaceTop, the last one looked up, and the
          // exception names that id.
          if (btnCut != null && btnEditVideo != null && btnExtractAudio != null && btnMusic != null
              && btnMyVideo != null && btnSpeed != null && groupAds != null && groupCreateNew != null
              && imgPremium != null && imgSetting != null && spaceTop != null) {
            return new FragmentHomeBinding((ConstraintLayout) rootView, adContainerView, adsLocal,
                btnCut, btnEditVideo, btnExtractAudio, btnMusic, btnMyVideo, btnSpeed, groupAds,
                groupCreateNew, imgPremium, imgSetting, spaceTop);
          }
        }
      }
    }
    // Reached when adContainerView, adsLocal, btnInstall or any later view is missing.
    // getResourceName turns the int id into its full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
