/*
 * Start screen that tells the user the host list is empty and offers three buttons: two replace
 * this fragment in fragment_container, and one posts an EventBus request. The data-binding object
 * is created once and reused whenever the fragment's view is recreated. onActivityCreated
 * reapplies text, click handlers, version and theme colours to it each time. onResume also checks
 * a one-shot DataManager flag to request, through EventBus, that this fragment be removed and the
 * host list rechecked.
 */
package bg.daltaza.pingmonitor.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import bg.daltaza.pingmonitor.DataManager;
import bg.daltaza.pingmonitor.EventBusSetFragmentTopBar;
import bg.daltaza.pingmonitor.R;
import bg.daltaza.pingmonitor.databinding.FragmentStartBinding;

import org.greenrobot.eventbus.EventBus;

public class StartFragment extends Fragment
{
	/**
	 * Kept after the view is destroyed, so coming back from the back stack returns the same view
	 * tree.
	 */
	private FragmentStartBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if(binding != null)
		{
			// A view can have only one parent, so the old root is detached from its previous
			// container first; attaching it again while still parented throws
			// IllegalStateException.
			if(binding.getRoot().getParent() != null)
			{
				((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
			}
			return binding.getRoot();
		}
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setTextToTextViews();
		initOnClicks();
		setVersionNumber();
		// Runs on every activity creation, so the reused binding gets its text, handlers and
		// colours applied again.
		setThemeColors();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (DataManager.getInstance().mustRecreate)
		{
			// The flag is cleared before posting, so later resumes do not post these two events
			// again.
			DataManager.getInstance().mustRecreate = false;
			EventBus.getDefault().post("removeStartFragment");
			EventBus.getDefault().post("checkHostListForStartLayout");
		}

		EventBus.getDefault().post(new EventBusSetFragmentTopBar(getResources().getString(R.string.app_name)));
		EventBus.getDefault().post("refreshAdView");
	}

	void setTextToTextViews()
	{
		// The leading newline pushes the message down one line.
		String strMessage = "\n" + getResources().getString(R.string.your_host_list_is_empty);
		binding.tvMessage.setText(strMessage);
	}

	void setThemeColors()
	{
		// Only "dark" recolours the buttons; the light branch sets just the two text colours and
		// leaves the buttons as the layout defines them.
		if (DataManager.getInstance().themeName.equals("dark"))
		{
			binding.tvMessage.setTextColor(getResources().getColor(R.color.theme_dark_text));
			binding.tvVersion.setTextColor(getResources().getColor(R.color.theme_dark_text));
			binding.btnScanNetworkForActiveHosts.setBackgroundColor(getResources().getColor(R.color
					.theme_darker_text));
			binding.btnScanNetworkForActiveHosts.setTextColor(getResources().getColor(R.color
					.theme_dark_text));
			binding.btnAddHostManually.setBackgroundColor(getResources().getColor(R.color.theme_darker_text));
			binding.btnAddHostManually.setTextColor(getResources().getColor(R.color.theme_dark_text));
			binding.btnTools.setBackgroundColor(getResources().getColor(R.color.theme_darker_text));
			binding.btnTools.setTextColor(getResources().getColor(R.color.theme_dark_text));
		}
		else
		{
			binding.tvMessage.setTextColor(getResources().getColor(R.color.textTitle));
			binding.tvVersion.setTextColor(getResources().getColor(R.color.textTitle));
		}
	}

	void initOnClicks()
	{
		// Scanning and tools swap fragments through startFragment, while adding a host is left to
		// whatever handles "showAddHostDialog".
		binding.btnScanNetworkForActiveHosts.setOnClickListener(v -> startFragment(new ScanFragment(""), "scanFragment"));
		binding.btnAddHostManually.setOnClickListener(v -> EventBus.getDefault().post("showAddHostDialog"));
		binding.btnTools.setOnClickListener(v -> startFragment(new ToolsFragment(), "toolsFragment"));
	}


	void setVersionNumber()
	{
		String ver = "Version: " + getVersion();
		binding.tvVersion.setText(ver);
	}

	String getVersion()
	{
		// Stays "" when the package lookup fails, so the label then reads just "Version: ".
		String version = "";
		try
		{
			version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return version;
	}

	void startFragment(Fragment fragment, String tag)
	{
		// replace puts the new fragment into fragment_container in place of this one, and
		// addToBackStack(tag) lets Back undo it. When this fragment returns, onCreateView hands
		// back the stored binding.
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, fragment);
		fragmentTransaction.addToBackStack(tag);
		fragmentTransaction.commit();
	}
}
