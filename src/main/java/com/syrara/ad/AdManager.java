/*
 * Holds one ad controller that wraps a TopOnManager built from the host activity, and also reads
 * the serial number of the app's signing certificate. GetInstance creates the object lazily. Init
 * must run before IsAdReady, ShowAd or CloseBanner, because those use the TopOnManager that Init
 * sets. Callbacks reach Unity through UnitySendMessage to a fixed object name.
 */
package com.syrara.ad;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.syrara.TopOn.TopOnManager;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AdManager extends Fragment{
	 public Activity mActivity;
    private static final String TAG = "AdManager";

    private String gameObjectName = "[AdManager]";
    private static AdManager Instance;
	 private TopOnManager topOnManager;
    public static AdListener AdCallBack;

    /**
     * The first caller gets a new object and every later caller gets that same one.
     */
    public static AdManager GetInstance()
	{
		if(Instance == null){
            Instance = new AdManager();
        }
		return Instance;
	}

	public void Init(Activity activity){
		mActivity = activity;
		topOnManager = new TopOnManager(mActivity);
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This applies once the fragment is attached, and keeps fields such as mActivity when the
        // activity is re-created.
        setRetainInstance(true);//摧毁再创建时，保持成员不变
        Log.i(TAG,"AdManager onCreate ");

    }

    public boolean IsAdReady(String adPlacement){
        return topOnManager.IsAdReady(adPlacement);
    }
	
	public void CloseBanner(){
        topOnManager.CloseBanner();
    }

     public void ShowAd(String AdPlacement){
         topOnManager.ShowAd(AdPlacement);
    }

    public static boolean IsReady(String adPlacement){
        // Reads the static field directly, so GetInstance must have been called and Init run
        // first.
        return Instance.IsAdReady(adPlacement);
    }

    //    返回广告回调
    public void UnityHandler(){
        Log.d(TAG, "视频回调...");
        // Calls the Unity method "AdHandler" on the object named by gameObjectName, with an empty
        // argument.
        UnityPlayer.UnitySendMessage(gameObjectName, "AdHandler", "");
    }
	public String getSingInfo()
	 {
		 // Stays null when the package has no signatures or any step throws, so callers must
		 // handle a null result.
		 String signNumber = null;
		 try {
			String packageName = mActivity.getPackageName();
			PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			int size = packageInfo.signatures.length;
			for(int i = 0; i < size; i ++){
				//应用签名存在多个，一般只存在一个，所以仅仅取出一次即可跳出循环
				Signature signature = packageInfo.signatures[i];
				CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
				X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
				BigInteger serialNumberBigInteger = x509Cert.getSerialNumber();
				// The serial is written in decimal, so a serial of 0x1F gives "31".
				signNumber = serialNumberBigInteger.toString();
				 Log.e(TAG, "signNumber = "+signNumber);
				break;
			}
		 
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return signNumber;
	 }
}
