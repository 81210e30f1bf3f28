/*
 * Lets the user turn on Indonesian poems with a switch and persists the choice. onCreate reads the
 * saved "option" value from "RPREFF" to set the switch and status text. It then disables the
 * switch when the device language is already Indonesian. Toggling only changes the in-memory
 * languageOption; onStop writes it back, and DisplayPoem reads it the next time it is created.
 */
package com.galrania.rumismysteriousquotes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Locale;

public class Rsetting extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
	Switch settingSwitch;
	TextView statusText;
	String languageOption;
	/**
	 * Maps the switch to stored values: checked gives INDO and unchecked gives NONE. DisplayPoem
	 * treats any value other than INDO as the default language.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			languageOption = "INDO";
			statusText.setText("Puisi dalam bahasa indonesia sudah aktif");
		} else {
			languageOption = "NONE";
			statusText.setText("Quotes Collection in English now");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rsetting);
		settingSwitch = findViewById(R.id.switchSetting);
		statusText = findViewById(R.id.txtinfostat);
		SharedPreferences pref = getSharedPreferences("RPREFF", MODE_PRIVATE);
        languageOption = pref.getString("option", "");
        if(languageOption.equalsIgnoreCase("INDO")){
        	settingSwitch.setChecked(true);
        	statusText.setText("Puisi dalam Bahasa indonesia sudah aktif");
        }else{
        	settingSwitch.setChecked(false);
        	statusText.setText("Quotes Collection in English now");
        }
		String deviceLanguage = Locale.getDefault().getLanguage().toString();
		// The switch is disabled because DisplayPoem already loads Indonesian for this locale
		// whatever the option is; this status text replaces the one set above.
		if(deviceLanguage.equalsIgnoreCase("in") || deviceLanguage.equalsIgnoreCase("id")   || deviceLanguage.equalsIgnoreCase("id_ID")){
			settingSwitch.setEnabled(false);
			statusText.setText("Pengaturan lokal sudah dalam Bahasa Indonesia");
		}
        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // onCheckedChanged.
        settingSwitch.setOnCheckedChangeListener(this);
	}
	
	@Override
    protected void onStop() {
    	super.onStop();
		SharedPreferences pref = getSharedPreferences("RPREFF", MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	// commit writes synchronously, so the choice is stored before onStop returns.
    	editor.putString("option", languageOption.toString());
        // Commit the edits!
    	editor.commit();	
    }

}
