/*
 * Reply whose data is a GroupInfoBean list, which ConversationListFragment stores as chat names.
 */
package com.pelretec.ui.bean;

import java.util.List;

public class ImgNameBean extends BaseBean<List<GroupInfoBean>> {
}
