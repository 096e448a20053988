package com.talvitia.sports.resources;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.talvitia.sports.baselib.databinding.PhBinding;
import com.talvitia.sports.baselib.databinding.Y9Binding;
import com.talvitia.sports.gsb.databinding.Zp9Binding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sample of the ViewBinding classes of both binding packages, inflated on the app's layouts: each binding's
 * inflate() throws when its layout lacks a bound id or holds it under another view class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

  @Test
  public void bindingsInflateTheirLayouts() {
    Application app = RuntimeEnvironment.getApplication();
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, com.talvitia.sports.R.style.AppTheme));
    FrameLayout parent = new FrameLayout(app);

    Y9Binding chat = Y9Binding.inflate(inflater, parent, false);
    assertNotNull(chat.chatTopLayout);
    PhBinding title = PhBinding.inflate(inflater, parent, false);
    assertNotNull(title.marqueeTitle);
    Zp9Binding ranking = Zp9Binding.inflate(inflater, parent, false);
    assertNotNull(ranking.std);
  }
}
