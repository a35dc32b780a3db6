/*
 * Shows one content entry as an HTML page in a WebView, optionally with an AdWhirl banner.
 * onCreate checks the showAdds flag in the general configuration before adding the banner, then
 * builds the page from the entry that BaseViewActivity.referenceData holds under the intent's
 * index. Page script can call back through the object exposed as jsinterface, and its exit
 * callback closes this screen.
 */
package com.velrozo.basecms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.adwhirl.AdWhirlLayout;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.IPListSimpleObject;
import com.velrozo.basecms.webView.JSInterface;
import com.velrozo.basecms.webView.OnExitAppListener;
import com.velrozo.basecms.webView.SampleChromeClient;
import com.velrozo.sexycultures.R;

public class WebViewWrapperActivity extends Activity implements AdWhirlLayout.AdWhirlInterface{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        IPListSimpleObject<Boolean> showAdds = (IPListSimpleObject<Boolean>) Configuration.getNode("showAdds", Configuration.general);
        // getValue returns a Boolean that is unboxed here, so the showAdds node must be present
        // and set.
        if (showAdds.getValue()) {
            showAdd((ViewGroup)this.findViewById(R.id.layout_web));
        }
        initializeUIElements();
    }
    
    
    private void showAdd(ViewGroup aContainerLayout) {
        //Retrieve the AdWhirl Application Key Id
        String adWhirlAppKey = ((com.velrozo.basecms.plistParser.xml.plist.domain.String) Configuration.getNode("addWhirlAppKey", Configuration.general)).getValue();
        
        // The key comes from addWhirlAppKey in the general configuration; the banner is placed at
        // the bottom of the given container.
        AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, adWhirlAppKey);
        adWhirlLayout.bringToFront();
        adWhirlLayout.setGravity(Gravity.BOTTOM);
        aContainerLayout.addView(adWhirlLayout);
        aContainerLayout.invalidate();
    }   
    
    private void initializeUIElements() {
        WebView wv = (WebView)findViewById(R.id.webView);
        wv.setBackgroundColor(Color.BLACK);
        
        //Send the data to the webview
        wv.loadDataWithBaseURL("file:///android_asset/",getData(), "text/html", "utf-8", null);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebChromeClient(new SampleChromeClient());
        JSInterface jsInterface = new JSInterface(wv);
        // When page script triggers an exit, a toast is shown and finish closes this activity.
        jsInterface.setOnExitAppListener(new OnExitAppListener() {
            @Override
            public void onAppExit() {
                Toast.makeText(getBaseContext(), "Exiting", Toast.LENGTH_LONG).show();
                finish();
                
            }
            
        });
        // Page script reaches jsInterface as window.jsinterface.
        wv.addJavascriptInterface(jsInterface,"jsinterface");
    }
    

    /**
     * Returns an empty string when there is no intent. The entry's content dict must hold a
     * document string, which is placed right after </head>, so it has to supply its own body; the
     * title is inserted as is, with no escaping.
     */
    private String getData() {
        String data = "";
        Intent intent = this.getIntent();
        if (intent != null) {
            int index = BaseViewActivity.getIndex(intent);
            Dict entry = (Dict) BaseViewActivity.referenceData.get(index);
            Dict entryContent = (Dict) entry.getConfigurationObject("content");
            String title = entry.getConfiguration("title").getValue();
            //Add standard.css, jquery.js, main.js to the header.
            data = "<html><head><title>"+title+"</title>" +
                    "<meta name=\"viewport\" content=\"user-scalable=no, width=device-width\" />" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"standard.css\" />" +
                    "<script type=\"text/javascript\" src=\"jquery.js\"></script>" +
                    "<script type=\"text/javascript\" src=\"main.js\"></script>" +
                    "</head>" + 
                    entryContent.getConfiguration("document").getValue() + data+ "</html>";
        }
        return data;
    }
    
    /**
     * AdWhirl methods
     */

	@Override
	public void adWhirlGeneric() {  }
}
