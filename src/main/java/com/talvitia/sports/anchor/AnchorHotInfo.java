package com.talvitia.sports.anchor;

import java.util.ArrayList;

/**
 * The matches of a tournament that have anchors live on them.
 */
public class AnchorHotInfo extends ArrayList<AnchorHotInfoItem> {
}
