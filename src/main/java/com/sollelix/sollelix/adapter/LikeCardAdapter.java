/*
 * Supplies the swipeable card stack of people to like, built on CardStackAdapter. Each card shows
 * one person's photo, name, gender icon and details, with the next person's photo behind it. The
 * yes button sends a like through ApiClient2 and LikeResultCallback, and the no button skips; both
 * move on through the CardListener's showNext. Card sizes derive from a static cardWidth of 95% of
 * the display width, which the photo load listeners also read. Binding the second-to-last card
 * asks the listener to loadMore, and addPersons appends the new people.
 */
package com.sollelix.sollelix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelix.sollelix.UserSpaceActivity;
import com.sollelix.sollelix.listener.CardListener;
import com.sollelix.sollelix.callback.ApiClient;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSource;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.callback.ResultCallback;
import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.model.ExtraKey;
import com.sollelix.sollelix.model.PersonItem;
import com.sollelix.sollelix.imageswitch.CardStackAdapter;
import com.sollelix.sollelix.imageswitch.MoveLayout;
import com.sollelix.sollelix.util.AvatarUtil;
import com.sollelix.sollelix.util.Preferences;
import com.lcr2.dating.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeCardAdapter extends CardStackAdapter 
{

	/**
	 * Static and recomputed by each constructor, so every adapter and load listener reads the most
	 * recently computed width.
	 */
	static int cardWidth=0;
	private LayoutInflater inflater;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	protected ApiClient userService = ApiClient.getInstance();
	protected DataSource configService = DataSourceFactory.getDataSource();
	protected ApiClient2 likeService = new ApiClient2(configService);
	/**
	 * Reused for each like request and cleared before each one, so it holds only the current user
	 * id.
	 */
	private Map requestParams = new HashMap();
	/**
	 * Shared with the caller: the constructor keeps the caller's list and addPersons appends to
	 * it.
	 */
	private List persons = new ArrayList();
	Activity activity;
	CardListener listener;
	public LikeCardAdapter(Activity activity, List persons, CardListener listener) 
	{
		super();
		this.listener = listener;
		this.activity = activity;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// For example, a 1080-pixel-wide display gives 1080*19/20 = 1026.
		this.cardWidth=width*19/20;
		inflater = LayoutInflater.from(activity);
		this.persons=persons;
	}
	@Override
	public View createCardView() 
	{
		return inflater.inflate(R.layout.like_fragment_item2_layout, null);
	}
	
	public void openUserSpace(long userid)
	{
		// Opens the user space screen with the extra WAY set to 0 and ID set to the user id.
		Intent intent = new Intent(activity,UserSpaceActivity.class);								
		intent.putExtra("WAY", 0);							
		intent.putExtra("ID", userid);							
		activity.startActivity(intent);	
	}
	
	/**
	 * dismiss is passed to LikeResultCallback, which moves to the next card only when the like
	 * succeeds and dismiss is true.
	 */
	public void sendLike(long userid, boolean dismiss)
	{
		requestParams.clear();
		requestParams.put(ExtraKey.USEID.toString(),userid);
		ResultCallback httpResponseHandler = new LikeResultCallback(this,dismiss);
		likeService.like(requestParams, activity, httpResponseHandler);
	}
	
	@Override
	public void bindCard(View view, int position)
	{

		// Positions here count from one: position p binds persons[p-1] as the front card and
		// persons[p] as the back preview. When p-1 is out of range the view is left untouched.
		if(position-1>=0&&position-1<getItemCount())
		{
			Log.e("","position:"+(position-1));
			// A fresh holder is made for each bind; it is not stored on the view, only its
			// moveLayout is.
			final CardViewHolder holder = new CardViewHolder(this);
			initCardViews(view, holder);
			setCardListeners(holder);
			// True when a following person exists: with 5 persons, positions 1 to 4 get a preview
			// and position 5 gets none.
			if(position-1<=getItemCount()-2)
			{
				bindPerson((PersonItem) persons.get(position-1),(PersonItem) persons.get(position),holder);
			}
			else if(position-1<=getItemCount()-1)
			{
				bindPerson((PersonItem) persons.get(position-1),null,holder);
			}
			// The card view's tag becomes the moveLayout.
			view.setTag(holder.moveLayout);
			// second to last card reached: ask for more
			if(position-1==getItemCount()-2)
			{
				listener.loadMore();
			}
		}		
	}

	
	public void initCardViews(View view,CardViewHolder holder)
	{
		holder.backImageLayout = (RelativeLayout)view.findViewById(R.id.backimg);
		holder.moveLayout = (MoveLayout)view.findViewById(R.id.back);
		holder.backImageTwo = (DrawImageView)view.findViewById(R.id.image_two);
		holder.mainImage = (DrawImageView)view.findViewById(R.id.image);
		holder.yesButton = (ImageView)view.findViewById(R.id.yes_button);
		holder.noButton = (ImageView)view.findViewById(R.id.no_button);
		holder.nameText = (TextView)view.findViewById(R.id.person_name);
		holder.detailText = (TextView)view.findViewById(R.id.person_detail);
		holder.genderIcon = (ImageView)view.findViewById(R.id.female);
		holder.genderIcon.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.backImageLayout.getLayoutParams();
		// For cardWidth 1026: 1026/20 = 51 and 1026/15 = 68, so the square side is 1026 - 119 =
		// 907.
		layoutparams.height = cardWidth-(cardWidth/20+cardWidth/15);
		layoutparams.width = cardWidth-(cardWidth/20+cardWidth/15);
		holder.backImageLayout.setLayoutParams(layoutparams);
		
		layoutparams = (RelativeLayout.LayoutParams)holder.moveLayout.getLayoutParams();
		layoutparams.height = cardWidth-(cardWidth/20+cardWidth/15);
		// For cardWidth 1026, 1026/14 = 73, so the width is 1026 - (73+68) = 885 and the height is
		// 907. The left, top, right and bottom margins are 44, 51, 78 and 68.
		layoutparams.width = cardWidth-(cardWidth/14+cardWidth/15);
		layoutparams.leftMargin=cardWidth/23;
		layoutparams.topMargin=cardWidth/20;
		layoutparams.rightMargin=cardWidth/13;
		layoutparams.bottomMargin=cardWidth/15;
		holder.moveLayout.setLayoutParams(layoutparams);
		
		layoutparams = (RelativeLayout.LayoutParams)holder.mainImage.getLayoutParams();
		layoutparams.height = cardWidth-(cardWidth/20+cardWidth/15);
		// For cardWidth 1026 the width is 1026 - (68+68) = 890.
		layoutparams.width = cardWidth-(cardWidth/15+cardWidth/15);
		holder.mainImage.setLayoutParams(layoutparams);
		
		layoutparams = (RelativeLayout.LayoutParams)holder.backImageTwo.getLayoutParams();
		layoutparams.height = cardWidth-(cardWidth/20+cardWidth/15);
		layoutparams.width = cardWidth-(cardWidth/20+cardWidth/15);
		layoutparams.leftMargin=cardWidth/20;
		layoutparams.topMargin=cardWidth/20;
		layoutparams.rightMargin=cardWidth/14;
		layoutparams.bottomMargin=cardWidth/15;
		holder.backImageTwo.setLayoutParams(layoutparams);
		
		// Stays hidden until its photo starts loading or bindPerson sets an avatar.
		holder.backImageTwo.setVisibility(View.INVISIBLE);

	
	}
	
	public void setCardListeners(CardViewHolder holder)
	{
		holder.noButton.setOnClickListener(new SkipClickListener(this));
		holder.yesButton.setOnClickListener(new LikeClickListener(this));
	}
	
	public void bindPerson(PersonItem person,PersonItem nextPerson,CardViewHolder holder)
	{
		
		// A null person leaves all views as initCardViews set them.
		if(person!=null)
		{
			if(person.getPhotoUrl()!=null && !person.getPhotoUrl().isEmpty())
			{		
				// The PersonItem on moveLayout lets MainPhotoLoadListener ignore a result for a
				// person no longer on this card.
				holder.moveLayout.setTag(person);
				imageLoader.displayImage(person.getPhotoUrl(), holder.mainImage, new MainPhotoLoadListener(this,holder));
			}
			else
			{
				AvatarUtil.setAvatar(holder.mainImage, 0, 0);
			}
			
			if(nextPerson!=null)
			{
				// Hidden until SecondPhotoLoadListener shows it; without a usable URL the avatar
				// is shown at once.
				holder.backImageTwo.setVisibility(View.INVISIBLE);
				if(nextPerson.getPhotoUrl()!=null&&!nextPerson.getPhotoUrl().isEmpty())
				{				
					holder.backImageTwo.setTag(nextPerson.getPhotoUrl());
					imageLoader.displayImage(nextPerson.getPhotoUrl(), holder.backImageTwo, new SecondPhotoLoadListener(this,holder));
				}
				else
				{
					AvatarUtil.setAvatar(holder.backImageTwo, 0, 0);
					holder.backImageTwo.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				AvatarUtil.setAvatar(holder.backImageTwo, 0, 0);
				holder.backImageTwo.setVisibility(View.VISIBLE);
			}
			
			// Concatenating with an empty string turns a null nickname into the text "null".
			holder.nameText.setText(""+person.getNickname());
			// A gender code of 0 shows the icon; any other value hides it.
			if(person.getGender()==0)
			{
				holder.genderIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.genderIcon.setVisibility(View.INVISIBLE);
			}
			
			holder.detailText.setText(person.getAge()+activity.getResources().getString(R.string.like_years)+" "+person.getLocation()+" ");
			// The language preference defaults to zh. With en the person's height and weight text
			// fields are shown; any other value shows numeric height and weight with cm and kg.
			if(Preferences.getString("language", "zh").equals("en"))
			{							
				holder.detailText.append(person.getHeightText()+"/"+person.getWeightText());
			}
			else
			{							
				holder.detailText.append(person.getHeight() + "cm/"+person.getWeight()+"kg");
			}
			// These tags carry the user id to LikeClickListener and SkipClickListener.
			holder.yesButton.setTag(person.getUserId());
	    	holder.noButton.setTag(person.getUserId());
		}
		
	}
	
	
	/**
	 * No change notification is sent here.
	 */
	public void addPersons(List list)
	{
		persons.addAll(list);
	}
	
	
	/**
	 * Asks the listener for the next card; both buttons and a successful like use it.
	 */
	public void notifyListenerEmpty()
	{
		listener.showNext();
	}

	@Override
	public int getItemCount() {
		return persons.size();
	}
	 
}
