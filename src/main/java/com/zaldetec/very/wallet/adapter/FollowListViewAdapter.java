/*
 * Expandable list adapter in which each group is a TreeNode and every group has one child row.
 * That row holds a FollowListView grid of all of the node's children, where each child is a Map
 * with "name", "id" and "type" entries. The group row shows the node's parent text and either its
 * desc or the first one or two child names. UpdateTreeNode replaces the node list and RemoveAll
 * empties it; a listener given to setListener is attached to every grid, and this class's own
 * onItemClick shows the tapped item's id and text in a toast.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.view.FollowListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowListViewAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

	private LayoutInflater layoutInflater;      
	private Context parentContext;
	AdapterView.OnItemClickListener listener;
	private FollowListView toolbarGrid;      
	private SimpleAdapter simperAdapter; 
	
	private List treeNodes = new ArrayList();  
	
	public FollowListViewAdapter(Context parent){    
		parentContext = parent;  
	}  
	/*** 功能： 为二级列表元素赋值 */  
	private GridViewAdapter getMenuAdapter(int groupPosition) {         
		ArrayList data = new ArrayList();
		// Each child map is copied into a new map under the keys "itemText", "itemId" and
		// "itemType" for the grid. A node whose childs is null gets a null adapter, so its grid
		// shows nothing.
		if(((TreeNode) treeNodes.get(groupPosition)).childs!=null){
			int size = ((TreeNode) treeNodes.get(groupPosition)).childs.size();                 
			for (int i = 0; i < size; i++) {  
				HashMap map = new HashMap();                   
				map.put("itemText",((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(i))).get("name"));
				map.put("itemId",((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(i))).get("id"));
				map.put("itemType",((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(i))).get("type"));
				data.add(map);           
			}   
			GridViewAdapter gAdapter = new GridViewAdapter(parentContext,data);          
			return gAdapter; 
		}else{
			return null;
		}
	}   
	
	/*** 功能： 获取二级列表元素所有信息* */  
	public List GetTreeNode(){    
		return treeNodes;  
	} 
	/*** 功能： 清空二级列表元素* */ 
	public void RemoveAll(){   
		treeNodes.clear();
	} 
	
	/*** 功能：二级列表元素的所有信息赋值*/ 
	public void UpdateTreeNode(List nodes){   
		// Keeps the caller's list itself, so a later RemoveAll also clears that caller's list.
		treeNodes = nodes;
	}  
	
	@Override  
	public Object getChild(int groupPosition, int childPosition)  {   
		return ((TreeNode) treeNodes.get(groupPosition)).childs.get(childPosition);  
	}   
	
	@Override  
	public long getChildId(int groupPosition, int childPosition) {  
		return childPosition;
	}  
	
	@Override  
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {  
        // The child row and its grid are inflated anew on every call, ignoring convertView, and
        // the grid gets a fresh adapter each time.
        layoutInflater=(LayoutInflater)parentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);                 
        convertView=layoutInflater.inflate(R.layout.hotel_keyword_follow_item,null);    
		toolbarGrid=(FollowListView) convertView.findViewById(R.id.GridView_toolbar);                                    
        toolbarGrid.setAdapter(getMenuAdapter(groupPosition));                   
        if(listener!=null)
        	toolbarGrid.setOnItemClickListener(listener);
		return convertView;  
	}   
	
	@Override  
	public int getChildrenCount(int groupPosition) {  
		// Every group has exactly one child, the grid row, whatever the size of its childs list.
		return 1;
	}   
	
	@Override  
	public Object getGroup(int groupPosition) {  
		return  ((TreeNode) treeNodes.get(groupPosition)).parent;  
	}   
	
	@Override  
	public int getGroupCount() {  
		return  treeNodes.size();  
	}   
	
	@Override  
	public long getGroupId(int groupPosition)   {  
		return groupPosition;  
	}  
	
	/*** 功能： 一级选项图片，未提供时返回null***/  
	public Integer getGroupImg(int groupPosition){
		return null;
	}   
	
	@Override  
	public View getGroupView(int groupPosition, boolean isExpanded,  View convertView, ViewGroup parent) {          
		View viewNode = LayoutInflater.from(parentContext).inflate(R.layout.hotel_keyword_group_item, null);                          
		TextView tvGroup = (TextView)viewNode.findViewById(R.id.group_name);          
		tvGroup.setText(getGroup(groupPosition).toString());
		//二级标题
		TextView tvGroupItem = (TextView)viewNode.findViewById(R.id.group_name_item);
		//二级标题左侧图标
		ImageView leftLogo = (ImageView)viewNode.findViewById(R.id.left_logo);
		// A non-null desc takes precedence. Otherwise, when there are two or more non-null
		// children, the first two names are joined with "、", so "A" and "B" show "A、B"; otherwise
		// only the first name is shown. That last branch needs at least one child. isexpand
		// toggles the left logo only when there is no desc.
		if(((TreeNode) treeNodes.get(groupPosition)).desc!=null){
			tvGroupItem.setText(((TreeNode) treeNodes.get(groupPosition)).desc.toString());
		}
		else{
			if(((TreeNode) treeNodes.get(groupPosition)).childs.size() > 1 && ((TreeNode) treeNodes.get(groupPosition)).childs.get(0)!=null && ((TreeNode) treeNodes.get(groupPosition)).childs.get(1)!=null){
				tvGroupItem.setText(((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(0))).get("name").toString()+"、"+((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(1))).get("name").toString());
			}
			else{
				tvGroupItem.setText(((Map) (((TreeNode) treeNodes.get(groupPosition)).childs.get(0))).get("name").toString());
			}
			if(((TreeNode) treeNodes.get(groupPosition)).isexpand){
				leftLogo.setVisibility(View.VISIBLE);
			}
			else{
				leftLogo.setVisibility(View.INVISIBLE);
			}
		}
		return viewNode;  
	}   
	
	@Override  
	public boolean hasStableIds() { 
		return true; 
	}   
	
	@Override  
	public boolean isChildSelectable(int groupPosition, int childPosition) { 
		return true; 
	}   
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Expects the grid's items to be Maps carrying "itemId" and "itemText", as built in
		// getMenuAdapter.
		Map item= (Map)parent.getItemAtPosition(position);
		Toast.makeText(parentContext, 
				"该项"+item.get("itemId")+item.get("itemText")
				+"", 
				Toast.LENGTH_SHORT).show();
		
	}
	
	public void setListener(AdapterView.OnItemClickListener listener){
		this.listener = listener;
	}

	/**
	 * One group: parent is the group title, childs the option maps, desc an optional summary and
	 * isexpand whether the left logo shows.
	 */
	public static class TreeNode {
		public Object parent;  
		public List childs = new ArrayList();  
		public Object desc;
		public boolean isexpand;
	}

}
