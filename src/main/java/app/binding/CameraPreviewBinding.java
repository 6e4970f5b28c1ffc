/*
 * Exposes the children of a layout with a ConstraintLayout root as final typed fields: a camera
 * preview, a title bar, a status text, action and container layouts, and images. inflate builds
 * the view tree from R.layout.camera_preview and passes its root to bind. bind looks up each
 * child, casts the root and calls the constructor, and it can also wrap a view tree inflated
 * elsewhere. getRoot returns that root for use as a content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvovia.common.ui.base.TopTitleBar;
import com.dalretec.sm.R;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionBar;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TopTitleBar titleBarView;

  @NonNull
  public final TextView tvOcrStatus;

  /**
   * Stores the given views without checking them; bind is the path that ensures every argument was
   * found.
   */
  public CameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionBar, @NonNull ConstraintLayout cameraContainer,
      @NonNull ImageView iconCamera, @NonNull ImageView iconGallery, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull PreviewView previewView,
      @NonNull TopTitleBar titleBarView, @NonNull TextView tvOcrStatus) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.cameraContainer = cameraContainer;
    this.iconCamera = iconCamera;
    this.iconGallery = iconGallery;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.previewView = previewView;
    this.titleBarView = titleBarView;
    this.tvOcrStatus = tvOcrStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the inflated root that bind needs. The parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.bottomActionBar;
      ConstraintLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconGallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The generic lookup is assigned to a PreviewView, so a view of another type at this id
      // throws ClassCastException here instead of reaching the null check.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TopTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tvOcrStatus;
      TextView tvOcrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrStatus == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CameraPreviewBinding((ConstraintLayout) rootView, bottomActionBar, cameraContainer,
          iconCamera, iconGallery, imageView, imageView2, imageView3, previewView, titleBarView,
          tvOcrStatus);
    }
    // Example: if bottomActionBar is found but cameraContainer is not, id still equals
    // R.id.cameraContainer, and the message gives its full resource name. An id the resources
    // cannot resolve makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
