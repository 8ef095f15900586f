/*
 * Gson-mapped video record. Each field is exposed and bound to its JSON key, with the thumbnail
 * read from the key spelled "thumbnil". The class is Serializable, so instances can go through
 * Java serialization.
 */
package data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {

	@Expose
	@SerializedName("id")
	public String id;
	@Expose
	@SerializedName("title")
	public String title;
	@Expose
	@SerializedName("thumbnil")
	public String thumbnail;
	@Expose
	@SerializedName("stream")
	public String streamUrl;

}
