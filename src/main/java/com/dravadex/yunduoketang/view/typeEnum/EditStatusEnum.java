package com.dravadex.yunduoketang.view.typeEnum;

/**
 * A list screen either shows its rows (NORMAL) or lets them be chosen for deletion (EDITED).
 */
public enum EditStatusEnum {
    NORMAL,
    EDITED
}
