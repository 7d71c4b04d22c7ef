/*
 * Agreement screen fixed to the privacy-policy title and its text file.
 */
package com.pelretec.ui.greement;

/**
 * 隐私政策: 正文取自 assets/privacy_policy.txt.
 */
public class PrivacyPolicyActivity extends GreementActivity {

    public PrivacyPolicyActivity() {
        super("隐私政策", "privacy_policy.txt");
    }
}
