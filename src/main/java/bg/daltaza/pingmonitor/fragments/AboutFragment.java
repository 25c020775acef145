/*
 * Shows the about screen. The layout is inflated once and kept in binding; later onCreateView
 * calls detach that same root from its old parent and return it instead of inflating again. On
 * first inflation it fills in the logo, a version line from the package info, a build line, and a
 * tappable email line that opens a mail chooser. The build line is made from the SDK level, the
 * hardware menu key, a Kindle Fire check, the manufacturer and the model. onResume posts the
 * screen title and a refresh string on the default EventBus, and the background follows the saved
 * "theme" preference.
 */
package bg.daltaza.pingmonitor.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bg.daltaza.pingmonitor.EventBusSetFragmentTopBar;
import bg.daltaza.pingmonitor.R;
import bg.daltaza.pingmonitor.SharedPreferenceUtility;
import bg.daltaza.pingmonitor.databinding.FragmentAboutBinding;

import org.greenrobot.eventbus.EventBus;

public class AboutFragment extends Fragment {
    private FragmentAboutBinding binding;

    public AboutFragment() {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept root avoids inflating again; it must first leave its previous parent,
        // because a view can have only one parent.
        if(binding != null) {
            if(binding.getRoot().getParent() != null) {
                ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            }
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
            initOnClickListeners(binding.getRoot());
            setTheme(binding.getRoot());

            ((ImageView) binding.getRoot().findViewById(R.id.image_logo_about)).setImageResource(R.drawable.logo);
            try {
                // Flags 0 asks only for basic package info about this app's own package.
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String appVersionCode = Integer.toString(pInfo.versionCode);
                String appVersionName = pInfo.versionName;
                // For example, version name "1.2" with code 5 gives the about_version text
                // followed by "1.2 (5)".
                String appNameAndVersion = getActivity().getResources().getString(R.string.about_version) + appVersionName + " (" + appVersionCode + ")";
                binding.tvVersion.setText(appNameAndVersion);
                String firstPart = getResources().getString(R.string.about_build);
                int kindleFire = 0;
                if (isKindleFire()) {
                    kindleFire = 1;
                }
                int hasHardwareMenu = 0;
                if (ViewConfiguration.get(getActivity()).hasPermanentMenuKey()) {
                    hasHardwareMenu = 1;
                }
                // For example, SDK 29 with no menu key on a device that is not a Kindle gives
                // firstPart + "29.0.0 [maker] [model]".
                String buildInfo = firstPart + Build.VERSION.SDK_INT + "." + hasHardwareMenu + "." + kindleFire + " [" + Build.MANUFACTURER + "] [" + Build.MODEL + "]";
                binding.textViewBuild.setText(buildInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Html.fromHtml turns the u tags into underline, so the address looks like a link.
            binding.email.setText(Html.fromHtml(getResources().getString(R.string.about_email) + " <u>" + getResources().getString(R.string.about_email_daltaza) + "</u>"));
            binding.email.setOnClickListener(v -> sendResultToEmail());
        }

        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventBusSetFragmentTopBar(getResources().getString(R.string.about)));
        // This is posted as a plain String, so subscribers take it by String type.
        EventBus.getDefault().post("refreshAdView");
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static boolean isKindleFire() {
        // The parentheses make the Amazon check apply to both model tests: the model either
        // contains "Kindle Fire" or starts with "KF".
        return  (Build.MANUFACTURER.equals("Amazon") && (Build.MODEL.contains("Kindle Fire")
                || Build.MODEL.startsWith("KF")));
    }

    void initOnClickListeners(View v) {
        // The empty listener makes the root clickable, so it takes taps itself.
        v.setOnClickListener(v1 -> {});
    }

    public void sendResultToEmail() {
        // The mailto URI carries an empty address; the recipient goes in EXTRA_EMAIL, which takes
        // an array.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        String emailAddress[] = {
                        getResources().getString(R.string.about_email_daltaza)
        };
        email.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        startActivity(Intent.createChooser(email, ""));
    }

    void setTheme(View view) {
        int theme = SharedPreferenceUtility.getIntValue(getActivity(),"theme");
        // Any value other than 2 gives the white background.
        if(theme == 2) {
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_dark));
        } else {
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_white));
        }
    }
}
