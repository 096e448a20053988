package com.talvitia.sports.baselib.databinding;

public class QrCodeDownloadViewBinding {
}
