// Stand-in for vivo's ad SDK: the link and label of the "back" button shown after an ad.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
