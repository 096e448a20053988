// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the body of an IM message (TextMessage,
// ImageMessage, ... or an app-registered type). The stand-in client delivers message objects in process,
// so contents are never encoded.
package io.rong.imlib.model;

public abstract class MessageContent {
}
