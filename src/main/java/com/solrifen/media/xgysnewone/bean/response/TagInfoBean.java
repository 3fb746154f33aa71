/*
 * Adds no members, so it holds exactly TagSubBean's fields and follow check.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class TagInfoBean extends TagSubBean {

}
