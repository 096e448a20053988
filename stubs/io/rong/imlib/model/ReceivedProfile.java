// Stand-in for RongCloud IMLib's io.rong.imlib.model.ReceivedProfile: how a message was received. The
// stand-in client delivers live, in process, so there is nothing to tell.
package io.rong.imlib.model;

public class ReceivedProfile {
}
