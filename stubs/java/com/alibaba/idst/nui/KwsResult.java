// Stand-in for the Alibaba NUI SDK's KwsResult (keyword-spotting result; this stand-in spots no keywords).
package com.alibaba.idst.nui;

public class KwsResult {
}
