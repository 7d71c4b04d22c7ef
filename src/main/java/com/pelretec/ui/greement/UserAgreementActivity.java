/*
 * Agreement screen fixed to the user-agreement title and its text file.
 */
package com.pelretec.ui.greement;

/**
 * 用户协议: 正文取自 assets/user_agreement.txt.
 */
public class UserAgreementActivity extends GreementActivity {

    public UserAgreementActivity() {
        super("用户协议", "user_agreement.txt");
    }
}
