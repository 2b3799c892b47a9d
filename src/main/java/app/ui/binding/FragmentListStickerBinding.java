/*
 * Holds typed references to the views of fragment_list_sticker under its ConstraintLayout root.
 * inflate creates the view tree and hands it to bind. bind looks up each required child by id,
 * then either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The fields are final and set once in the constructor, so a binding always points at the
 * views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videomaker.R;

/**
 * One page of stickers: the grid, and the download prompt with its progress (layout fragment_list_sticker).
 */
public final class FragmentListStickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView detailStickersRV;
  public final Group groupDownload;
  public final ProgressBar progressDownload;
  public final TextView tvDownloadFree;
  public final TextView tvPercentDownload;
  public final ConstraintLayout viewDownloading;

  public FragmentListStickerBinding(ConstraintLayout rootView, RecyclerView detailStickersRV, Group groupDownload, ProgressBar progressDownload, TextView tvDownloadFree, TextView tvPercentDownload, ConstraintLayout viewDownloading) {
    this.rootView = rootView;
    this.detailStickersRV = detailStickersRV;
    this.groupDownload = groupDownload;
    this.progressDownload = progressDownload;
    this.tvDownloadFree = tvDownloadFree;
    this.tvPercentDownload = tvPercentDownload;
    this.viewDownloading = viewDownloading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes resolve against it.
   * Attaching is done separately with addView, so the inflater returns the root rather than the
   * parent. When attachToParent is true, parent must not be null.
   */
  public static FragmentListStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_sticker, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentListStickerBinding bind(View rootView) {
    // Lookups run in field order and stop at the first null, so if both detailStickersRV and
    // groupDownload are absent, only detailStickersRV is named.
    RecyclerView detailStickersRV = ViewBindings.findChildViewById(rootView, R.id.detailStickersRV);
    if (detailStickersRV == null) throw missing(rootView, R.id.detailStickersRV);
    Group groupDownload = ViewBindings.findChildViewById(rootView, R.id.groupDownload);
    if (groupDownload == null) throw missing(rootView, R.id.groupDownload);
    ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, R.id.progressDownload);
    if (progressDownload == null) throw missing(rootView, R.id.progressDownload);
    TextView tvDownloadFree = ViewBindings.findChildViewById(rootView, R.id.tvDownloadFree);
    if (tvDownloadFree == null) throw missing(rootView, R.id.tvDownloadFree);
    TextView tvPercentDownload = ViewBindings.findChildViewById(rootView, R.id.tvPercentDownload);
    if (tvPercentDownload == null) throw missing(rootView, R.id.tvPercentDownload);
    ConstraintLayout viewDownloading = ViewBindings.findChildViewById(rootView, R.id.viewDownloading);
    if (viewDownloading == null) throw missing(rootView, R.id.viewDownloading);
    // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
    // ClassCastException after all six children were found.
    return new FragmentListStickerBinding((ConstraintLayout) rootView, detailStickersRV, groupDownload, progressDownload, tvDownloadFree, tvPercentDownload, viewDownloading);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
