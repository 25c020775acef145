package bg.daltaza.pingmonitor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bg.daltaza.pingmonitor.databinding.ActivityMainBindingImpl;
import bg.daltaza.pingmonitor.databinding.DrawerOptionsBindingImpl;
import bg.daltaza.pingmonitor.databinding.DrawerOptionsDarkBindingImpl;
import bg.daltaza.pingmonitor.databinding.FragmentAboutBindingImpl;
import bg.daltaza.pingmonitor.databinding.FragmentActionIpBindingImpl;
import bg.daltaza.pingmonitor.databinding.FragmentScanBindingImpl;
import bg.daltaza.pingmonitor.databinding.FragmentStartBindingImpl;
import bg.daltaza.pingmonitor.databinding.FragmentToolsBindingImpl;

/**
 * Turns a layout id and the tag on its root view into the matching binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {R.layout.activity_main, R.layout.drawer_options,
            R.layout.drawer_options_dark, R.layout.fragment_about, R.layout.fragment_action_ip,
            R.layout.fragment_scan, R.layout.fragment_start, R.layout.fragment_tools};
    private static final String[] TAGS = {"layout/activity_main_0", "layout/drawer_options_0",
            "layout/drawer_options_dark_0", "layout/fragment_about_0", "layout/fragment_action_ip_0",
            "layout/fragment_scan_0", "layout/fragment_start_0", "layout/fragment_tools_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) {
                continue;
            }
            if (!TAGS[i].equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + view.getTag());
            }
            switch (i) {
                case 0:
                    return new ActivityMainBindingImpl(component, view);
                case 1:
                    return new DrawerOptionsBindingImpl(component, view);
                case 2:
                    return new DrawerOptionsDarkBindingImpl(component, view);
                case 3:
                    return new FragmentAboutBindingImpl(component, view);
                case 4:
                    return new FragmentActionIpBindingImpl(component, view);
                case 5:
                    return new FragmentScanBindingImpl(component, view);
                case 6:
                    return new FragmentStartBindingImpl(component, view);
                default:
                    return new FragmentToolsBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root, so there is never more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
