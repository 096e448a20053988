package com.talvitia.sports.gsb1.ui.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A news article ("/INFORMATION/NTDetailActivityLollipop", same extras as the article page): the
 * article page itself. No code in the app opens this route.
 */
@Route(path = "/INFORMATION/NTDetailActivityLollipop")
public class NTDetailActivityLollipop extends CompMatchHonorActivity {
}
