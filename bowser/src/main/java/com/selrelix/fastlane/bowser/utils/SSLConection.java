/*
 * Installs a process-wide default socket factory for HttpsURLConnection, built from a TLS
 * SSLContext. Its trust managers come from the platform's default TrustManagerFactory. They are
 * cached in the static field after the first call, so later calls reuse them. Checked exceptions
 * are caught and logged only when Log.debugMode is "true". Because setDefaultSSLSocketFactory is
 * the last step, any failure leaves the previous default factory in place.
 */
package com.selrelix.fastlane.bowser.utils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLConection {

  /**
   * Autoriza https
   */
  public static TrustManager[] trustManagers;

  public static void allowAllSSL() {
    SSLContext context = null;
    try {
      // Trust managers are built only when the field is still null, so a value assigned beforehand
      // is used as is.
      if (trustManagers == null) {
        TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory fall back to the platform's default trusted
        // certificate store.
        factory.init((KeyStore) null);
        trustManagers = factory.getTrustManagers();
      }
      // A new context is created on every call, so repeated calls replace the default factory with
      // an equivalent one.
      context = SSLContext.getInstance("TLS");
      context.init(null, trustManagers, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    } catch (NoSuchAlgorithmException e) {
      if (Log.debugMode.equals("true")) {
        Log.e("allowAllSSL", e.toString());
      }
    } catch (KeyManagementException e) {
      if (Log.debugMode.equals("true")) {
        Log.e("allowAllSSL", e.toString());
      }
    } catch (KeyStoreException e) {
      if (Log.debugMode.equals("true")) {
        Log.e("allowAllSSL", e.toString());
      }
    }
  }

  public static class _FakeX509TrustManager implements X509TrustManager {
    public static final X509Certificate[] _AcceptedIssuers = new X509Certificate[]{};

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return _AcceptedIssuers;
    }
  }
}
