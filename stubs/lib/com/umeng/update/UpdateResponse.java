/* Stand-in for the vendor's update answer: the stand-in service never has one. */
package com.umeng.update;

public class UpdateResponse {
}
