/*
 * Broadcast receiver that, on each broadcast, asks ConnectivityManager for the active network and
 * tells each registered listener whether it is available. Listeners are held through weak
 * references, so a listener that has been garbage-collected is skipped without being removed. Each
 * listener call has its own try block, so an exception in one listener does not stop the others.
 */
package com.talvitia.sports.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {

  private Set<WeakReference<NetworkStateListener>> listeners = new HashSet<>();

  public void removeListener(NetworkStateListener listener) {
    try {
      if (listeners != null) {
        // The whole set is scanned and the last matching reference is kept; removing it after the
        // loop avoids changing the HashSet while iterating over it.
        WeakReference net = null;
        for (WeakReference<NetworkStateListener> listenerRef : listeners) {
          if (listenerRef != null && listenerRef.get() == listener) {
            net = listenerRef;
          }
        }
        if (net != null) {
          listeners.remove(net);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager conn =
        (ConnectivityManager) context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    Network[] networks = conn.getAllNetworks();
    boolean isConnected = false;
    if (networks != null) {
      for (int i = 0; i < networks.length; i++) {
        try {
          NetworkInfo networkInfo = conn.getNetworkInfo(networks[i]);
          if (networkInfo != null) {
            new StringBuilder().append(networkInfo.getTypeName()).append(" connect is ")
                .append(networkInfo.isConnected());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    try {
      NetworkInfo ni = conn.getActiveNetworkInfo();
      // Connected means an active network exists and reports itself available; no active network
      // gives false.
      if (ni != null && ni.isAvailable()) {
        isConnected = true;
      }
      if (listeners != null) {
        for (WeakReference<NetworkStateListener> listenerRf : listeners) {
          if (listenerRf != null) {
            try {
              NetworkStateListener listener = listenerRf.get();
              if (listener != null) {
                listener.onNetworkChanger(isConnected);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface NetworkStateListener {

    void onNetworkChanger(boolean isConnected);
  }

  public void addListener(NetworkStateListener listener) {
    // Each call wraps a new WeakReference, and references compare by identity, so adding the same
    // listener twice stores two entries and removeListener drops only one per call.
    listeners.add(new WeakReference<>(listener));
  }
}
