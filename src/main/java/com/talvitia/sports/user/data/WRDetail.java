package com.talvitia.sports.user.data;

import java.io.Serializable;

/**
 * One wallet flow (a ticket purchase or spend) as the wallet flow list and its detail request
 * return it. The screens read no field of it yet.
 */
public class WRDetail implements Serializable {
}
