package com.draletro.letitshop;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class Letitshop extends Application {

  /**
   * Application.onCreate runs before any activity starts, so crash reporting is in place for every
   * screen.
   */
  @Override
  public void onCreate() {
      super.onCreate();
      // The following line triggers the initialization of ACRA
      ACRA.init(this);
  }

 
}
