/*
 * Gives typed, final references to five views of the fragment_about layout: an email text, a logo
 * image, a RelativeLayout, a build text and a version text. The static inflate methods create a
 * tree from R.layout.fragment_about, and bind wraps an existing one. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads that accept
 * one, and those hand off to ViewDataBinding.
 */
package bg.daltaza.pingmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView imageLogoAbout;

  @NonNull
  public final RelativeLayout rlDialogFragment;

  @NonNull
  public final TextView textViewBuild;

  @NonNull
  public final TextView tvVersion;

  /**
   * The views are stored positionally, so any subclass must pass them in parameter order.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, ImageView imageLogoAbout, RelativeLayout rlDialogFragment,
      TextView textViewBuild, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.imageLogoAbout = imageLogoAbout;
    this.rlDialogFragment = rlDialogFragment;
    this.textViewBuild = textViewBuild;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type built for the view, which is why the cast to this
    // class holds.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
