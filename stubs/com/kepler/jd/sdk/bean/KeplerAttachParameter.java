/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd.sdk.bean.KeplerAttachParameter), which no registry
 * serves.
 */
package com.kepler.jd.sdk.bean;

/**
 * 开普勒附加参数
 */
public class KeplerAttachParameter {
}
