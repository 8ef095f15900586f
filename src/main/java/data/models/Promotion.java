package data.models;

import d.e.d.b0.a_2;
import d.e.d.b0.c_2;

import java.io.Serializable;

public class Promotion implements Serializable {

	@a_2
	@c_2("id")
	public String id;
	@a_2
	@c_2("title")
	public String title;
	@a_2
	@c_2("thumbnil")
	public String thumbnail;
	@a_2
	@c_2("stream")
	public String streamUrl;

}
